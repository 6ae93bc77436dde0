package app.state;

/**
 * A named marker value, compared by identity.
 */
public final class LoadState {
    public final String symbol;

    public LoadState(String symbol) {
        this.symbol = symbol;
    }

    @Override
    public String toString() {
        return "<" + symbol + ">";
    }
}
