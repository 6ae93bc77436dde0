package items;

/**
 * Holds one item; a click on it (app.detail.callbacks.ActionClickListener case 8) hands the item to
 * its listener.
 */
public class ItemHolder {
    public Object item;
    public ItemChangeListener itemChangeListener;

    public interface ItemChangeListener {
        void onItemChanged(Object item);
    }
}
