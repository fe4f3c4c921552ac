package events;

/** Events of the payment screens for their controller. */
public enum UiEvent {
    CARD_3DS_COMPLETED
}
