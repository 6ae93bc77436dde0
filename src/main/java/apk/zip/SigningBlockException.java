package apk.zip;

/**
 * The file is not an APK with a readable APK Signing Block.
 */
public class SigningBlockException extends Exception {
    public SigningBlockException(String message) {
        super(message);
    }
}
