package app.model;

// One cell of a month grid: its yyyyMMdd code, day and 0-based month, whether it is selected or in the
// shown month, its theme, and its status (0 past, 1 today, 2 future).
public class CalendarDay {
    private long dateCode;
    private int day;
    private int month;
    private boolean selected;
    private ThemeType themeType = ThemeType.LIGHT;
    private int status = -1;
    private boolean inMonth;

    public long getDateCode() {
        return dateCode;
    }

    public void setDateCode(long dateCode) {
        this.dateCode = dateCode;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    // index of the day in its list, and its look: 0 plain, 1 marked
    private int position;
    private int style;

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getStyle() {
        return style;
    }

    public void setStyle(int style) {
        this.style = style;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public ThemeType getThemeType() {
        return themeType;
    }

    public void setThemeType(ThemeType themeType) {
        this.themeType = themeType;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public boolean isInMonth() {
        return inMonth;
    }

    public void setInMonth(boolean inMonth) {
        this.inMonth = inMonth;
    }
}
