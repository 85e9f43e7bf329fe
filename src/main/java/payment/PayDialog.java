package payment;

/** The pay sheet's choice: the pay method the user picked. */
public final class PayDialog {
    public String payMethod;
}
