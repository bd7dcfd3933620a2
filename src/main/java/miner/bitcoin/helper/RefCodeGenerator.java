/*
 * Generates random strings of fixed length from letters and digits, uppercased before return, so
 * the output holds only uppercase letters and digits.
 */
package miner.bitcoin.helper;

import java.util.Random;

public class RefCodeGenerator {

    public static final int REF_CODE_LEN = 6;
    public final static int USER_ID_LEN = 20;
    public final static int TXS_LEN = 25;

    public static String generate() {
        final StringBuilder result = new StringBuilder();
        final String allChars = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJLMNOPQRSTUVWXYZ1234567890";

        // Counts down from REF_CODE_LEN, giving exactly 6 characters; generateTxs does the same
        // for 25.
        for (int i = REF_CODE_LEN; i > 0 ; i--) {
            result.append(allChars.charAt(new Random().nextInt(allChars.length())));
        }

        return result.toString().toUpperCase();
    }

    public static String generateUserId() {
        final StringBuilder result = new StringBuilder();
        final String allChars = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJLMNOPQRSTUVWXYZ1234567890";

        // Places dashes when the countdown reaches 16, 12, 8 and 4. The 20 characters therefore
        // form four random characters, then four groups of three: XXXX-XXX-XXX-XXX-XXX.
        for (int i = USER_ID_LEN; i > 0 ; i--) {
            if (i == 4 || i == 8 || i == 12 || i == 16)
                result.append('-');
            else result.append(allChars.charAt(new Random().nextInt(allChars.length())));
        }

        return result.toString().toUpperCase();
    }

    public static String generateTxs() {
        final StringBuilder result = new StringBuilder();
        final String allChars = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJLMNOPQRSTUVWXYZ1234567890";

        for (int i = TXS_LEN; i > 0 ; i--) {
            result.append(allChars.charAt(new Random().nextInt(allChars.length())));
        }

        return result.toString().toUpperCase();
    }

}
