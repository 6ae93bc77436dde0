package paging;

/**
 * Page counter for a paged list: page counts from 0, nextPage() moves to the following page and
 * refresh() starts again from the first one.
 */
public final class PagingState {
    public int page;

    public void refresh() {
        this.page = 0;
    }

    public void nextPage() {
        this.page++;
    }
}
