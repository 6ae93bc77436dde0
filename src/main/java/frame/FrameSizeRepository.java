package frame;

import com.telvonor.ai.R;

import java.util.ArrayList;

/**
 * The painter's frame sizes (picture shapes). One list for the frame-size grid
 * (CreateFrameSizeAdapter: iconRes, title, detail, id) and for the create request
 * (CreateClickListener: value; PainterResultObserver: name, the size_name extra).
 * id and value are the backend's size_id; name is its size_name.
 */
public final class FrameSizeRepository {
    public static FrameSizeRepository instance;
    public static final ArrayList frameSizes = new ArrayList();

    public FrameSizeRepository() {
        if (frameSizes.isEmpty()) {
            frameSizes.add(new FrameSize(1, "1:1", "头像", R.mipmap.style_icon));
            frameSizes.add(new FrameSize(2, "3:4", "社交媒体", R.mipmap.style_icon));
            frameSizes.add(new FrameSize(3, "4:3", "文章配图", R.mipmap.style_icon));
            frameSizes.add(new FrameSize(4, "9:16", "手机壁纸", R.mipmap.style_icon));
            frameSizes.add(new FrameSize(5, "16:9", "电脑壁纸", R.mipmap.style_icon));
        }
    }

    public static final class FrameSize {
        public final int id;
        public final int value;
        public final String name;
        public final String title;
        public final String detail;
        public final int iconRes;

        public FrameSize(int id, String name, String detail, int iconRes) {
            this.id = id;
            this.value = id;
            this.name = name;
            this.title = name;
            this.detail = detail;
            this.iconRes = iconRes;
        }
    }
}
