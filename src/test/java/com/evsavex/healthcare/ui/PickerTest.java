/*
 * Opens the department and time pickers straight from a logged-in MainActivity, drives their
 * wheels with pick and checks what the callbacks receive. main() first waits for login to store a
 * non-empty spinner_dept, which the department picker test depends on.
 */
package com.evsavex.healthcare.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.widget.NumberPicker;
import com.evsavex.healthcare.AppTestBase;
import com.evsavex.healthcare.ui.activity.MainActivity;
import com.evsavex.healthcare.utils.DateUtils;
import com.evsavex.healthcare.utils.OptionsPickUtil;
import com.evsavex.healthcare.utils.SharePreferenceUtil;
import com.evsavex.healthcare.utils.TimePickUtil;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import org.junit.Test;

/** The pickers every form rests on: linked wheels, selections and time ranges. */
public class PickerTest extends AppTestBase {

    private MainActivity main() {
        MainActivity main = login("admin", "123456");
        waitFor(() -> !SharePreferenceUtil.getInstance(main).getString("spinner_dept").isEmpty());
        return main;
    }

    @Test
    public void departmentPickerOpensAtTheStoredOfficeAndFollowsTheBuilding() {
        MainActivity main = main();
        int[] chosen = new int[3];
        new OptionsPickUtil().showDeptView(main, (o1, o2, o3, v) -> {
            chosen[0] = o1;
            chosen[1] = o2;
            chosen[2] = o3;
        }, "B2", "B2F1", "D22");
        List<NumberPicker> wheels = wheels();
        assertEquals(1, wheels.get(0).getValue());
        assertEquals(1, wheels.get(2).getValue());
        assertEquals("神经科", wheels.get(2).getDisplayedValues()[1]);

        // Building 0 and floor 1 leave one office on the last wheel, 骨科, so the callback gets {0,
        // 1, 0}.
        pick(0, 1); // 1号楼, 2层: its only office, 骨科
        assertArrayEquals(new int[] {0, 1, 0}, chosen);
    }

    @Test
    public void endTimeStaysAnHourAfterTheBeginInWholeHours() {
        MainActivity main = main();
        Calendar begin = DateUtils.parseServerTime("2026-12-20 10:30:00");
        Date[] chosen = new Date[1];
        new TimePickUtil().showRangeTimeView(main, (date, v) -> chosen[0] = date, begin, null, false);
        List<NumberPicker> wheels = wheels();
        assertEquals(5, wheels.size()); // year to minute
        // The wheels take year, month index, day index and hour, so 11, 19 and 9 mean December 20,
        // 09:00. That is before the 10:30 begin, so the chosen time becomes the begin plus one
        // hour, 11:30, with the begin's minutes kept.
        pick(wheels.get(0).getValue(), 11, 19, 9); // 2026-12-20 09:xx, before the begin
        assertEquals("2026-12-20 11:30:00", DateUtils.formatServerTime(chosen[0]));

        new TimePickUtil().showRangeTimeView(main, (date, v) -> chosen[0] = date, begin, null, false);
        // Day index 22 is the 23rd and hour 15 is after the begin. The untouched minute wheel
        // keeps the begin's 30 minutes.
        pick(wheels().get(0).getValue(), 11, 22, 15); // 2026-12-23 15:xx
        assertEquals("2026-12-23 15:30:00", DateUtils.formatServerTime(chosen[0]));
    }
}
