package details;

/** What a details screen shows (type slot only). */
public interface DetailsModel {
}
