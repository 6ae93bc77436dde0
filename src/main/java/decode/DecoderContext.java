/*
 * Gathers what an image decoder needs in final fields: the header parsers, a query loader, a
 * byte-array pool and a content resolver, along with a set of opener options. The caller supplies
 * all of these except the options, which come from a shared static default.
 */
package decode;

import android.content.ContentResolver;

import com.bumptech.glide.load.ImageHeaderParser;

import options.OpenerOptions;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

import java.util.List;

public final class DecoderContext {
    public static final OpenerOptions defaultOptions = new OpenerOptions();

    public final OpenerOptions options;
    public final QueryLoader loader;
    public final ArrayPool arrayPool;
    public final ContentResolver resolver;
    public final List<ImageHeaderParser> parsers;

    public DecoderContext(List<ImageHeaderParser> parsers, QueryLoader loader, ArrayPool arrayPool, ContentResolver resolver) {
        // Every context refers to the one static defaultOptions object rather than getting its
        // own, because the constructor takes no options argument.
        this.options = defaultOptions;
        this.loader = loader;
        this.arrayPool = arrayPool;
        this.resolver = resolver;
        this.parsers = parsers;
    }
}
