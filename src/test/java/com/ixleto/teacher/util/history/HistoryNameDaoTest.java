/*
 * Checks that HistoryNameDao stores each search term once and offers at most the ten newest terms,
 * newest first. The stored count still includes every distinct term, even those beyond the ten
 * offered.
 */
package com.ixleto.teacher.util.history;

import static org.junit.Assert.assertEquals;

import com.ixleto.teacher.entity.Name;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HistoryNameDaoTest {

    /**
     * Turns the stored rows into their name strings, keeping their order.
     */
    private static List<String> names(List<Name> rows) {
        List<String> names = new ArrayList<>();
        for (Name row : rows) {
            names.add(row.getName());
        }
        return names;
    }

    @Test
    public void aRepeatedSearchIsKeptOnceAndOnlyTheTenNewestAreOffered() {
        HistoryNameDao dao = new HistoryNameDao(RuntimeEnvironment.getApplication());
        dao.addHistoryNote("王");
        dao.addHistoryNote("李");
        dao.addHistoryNote("王");
        // Adding 王 again adds no second row, so the count stays at 2.
        assertEquals(2, dao.getHistoryCount());
        for (int i = 0; i < 10; i++) {
            dao.addHistoryNote("n" + i);
        }
        List<String> offered = names(dao.getHistoryNotes());
        // Twelve distinct terms are stored (王, 李, n0 to n9), but only ten are offered, and n9
        // comes first as the newest.
        assertEquals(10, offered.size());
        assertEquals("n9", offered.get(0));
        assertEquals(12, dao.getHistoryCount());
    }
}
