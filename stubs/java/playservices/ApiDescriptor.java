package playservices;

/** Stand-in for Play services' Api descriptor and its options. */
public final class ApiDescriptor {
    public interface Options {
        final class NoOptions implements Options {
        }
    }
}
