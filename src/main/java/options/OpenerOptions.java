package options;

/**
 * The file service that decode.DecoderContext shares as its default options. Glide's own
 * FileService is package-private, so this stands in for it; DecoderContext only constructs it.
 */
public final class OpenerOptions {
    public OpenerOptions() {
    }
}
