package function;

/**
 * One function of the home grid: type (0 to 6) selects the screen in MainActivity.handleFunction.
 */
public final class FunctionItem {
    public final int type;
    public final int nameRes;
    public final int iconRes;

    public FunctionItem(int type, int nameRes, int iconRes) {
        this.type = type;
        this.nameRes = nameRes;
        this.iconRes = iconRes;
    }
}
