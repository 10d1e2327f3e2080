package unnamed;

import android.text.TextUtils;
import android.util.Patterns;

/** Checks what the user types for an email address and a password (also EmailValidator and PasswordValidator). */
public final class Validator {

    /** The shortest password that is taken. */
    private static final int MIN_PASSWORD_LENGTH = 6;

    private Validator() {
    }

    public static boolean isValidEmail(String email) {
        return !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email.trim()).matches();
    }

    public static boolean isValidPassword(String password) {
        return password != null && password.length() >= MIN_PASSWORD_LENGTH;
    }
}
