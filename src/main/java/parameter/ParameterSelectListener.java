package parameter;

/** Told which parameter group tab was tapped (ParameterSetTabAdapter). */
public interface ParameterSelectListener {
    void onTabSelected(int pos);
}
