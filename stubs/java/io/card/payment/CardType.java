// Stand-in for the card scanner SDK's CardType: the card brand from the number's prefix, with its number length.
package io.card.payment;

public enum CardType {
    AMEX(15), DINERSCLUB(14), DISCOVER(16), JCB(16), MASTERCARD(16), VISA(16), UNKNOWN(-1);

    private final int length;

    CardType(int length) {
        this.length = length;
    }

    public int numberLength() {
        return length;
    }

    public static CardType fromCardNumber(String number) {
        if (number == null || number.length() < 2) {
            return UNKNOWN;
        }
        int two = Integer.parseInt(number.substring(0, 2));
        if (two == 34 || two == 37) {
            return AMEX;
        }
        if (two == 36 || two == 38 || (two == 30 && number.length() > 2 && number.charAt(2) <= '5')) {
            return DINERSCLUB;
        }
        if (number.startsWith("6011") || two == 65) {
            return DISCOVER;
        }
        if (two == 35) {
            return JCB;
        }
        if (two >= 51 && two <= 55) {
            return MASTERCARD;
        }
        return number.charAt(0) == '4' ? VISA : UNKNOWN;
    }
}
