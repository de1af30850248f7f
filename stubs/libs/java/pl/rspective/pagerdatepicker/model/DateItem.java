// Stand-in for PagerDatePicker (pl.rspective.pagerdatepicker, not served by the registry): one day of the date list.
package pl.rspective.pagerdatepicker.model;

import java.util.Date;

public class DateItem {

    private final Date date;

    public DateItem(Date date) {
        this.date = date;
    }

    public Date getDate() {
        return date;
    }
}
