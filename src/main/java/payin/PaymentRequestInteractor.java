package payin;

/** Payment requests of the driver's account; CreditMethodKind tells the kinds of payment method in the wallet. */
public final class PaymentRequestInteractor {
    public enum CreditMethodKind {
        CREDIT_CARD
    }
}
