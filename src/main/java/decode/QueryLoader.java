package decode;

/**
 * The thumbnail query that DecoderContext holds (Glide's package-private ThumbnailQuery).
 * DecoderContext only stores it, so it declares no members.
 */
public interface QueryLoader {
}
