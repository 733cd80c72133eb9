package com.milavo.android.utils.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.milavo.android.AppTestRunner;
import com.milavo.android.models.Event;
import com.milavo.android.models.EventListVersion;
import com.milavo.android.network.responses.EventListResponse;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;

/** How the sportsbook's event lists from the server are merged: full lists replace a phase, diffs patch it. */
@RunWith(AppTestRunner.class)
public class VeldeRioManagerTest {
    private static EventListResponse list(String json) {
        return new Gson().fromJson(json, EventListResponse.class);
    }

    @Test
    public void fullListReplacesThePhaseAndDiffPatchesIt() {
        VeldeRioManager manager = VeldeRioManager.getInstance();
        EventListVersion version = new EventListVersion("DARTS", 0);
        manager.setEventsList(list("{\"v\":5,\"diff\":false,\"e\":["
                + "{\"i\":1,\"n\":\"A - B\",\"bp\":0,\"ist\":true},{\"i\":2,\"n\":\"C - D\",\"bp\":0}]}"), version);
        Map<?, ?> events = manager.getEventMap("DARTS", 0);
        assertEquals(2, events.size());
        assertEquals(5L, version.version);
        assertEquals(List.of(1), manager.topEventIds.get("DARTS_0"));

        // a diff updates event 1 in place (a newer event version only), removes event 2 and adds a
        // top event 3 to the top ids
        Event first = (Event) events.get(1);
        manager.setEventsList(list("{\"v\":6,\"diff\":true,\"rmi\":[2],\"e\":["
                + "{\"i\":1,\"v\":2,\"n\":\"A - B2\",\"bp\":0,\"ist\":true},{\"i\":3,\"n\":\"E - F\",\"bp\":0,\"ist\":true}]}"), version);
        events = manager.getEventMap("DARTS", 0);
        assertTrue(events.get(1) == first);
        assertEquals("A - B2", first.name);
        assertNull(events.get(2));
        assertTrue(events.containsKey(3));
        assertEquals(List.of(1, 3), manager.topEventIds.get("DARTS_0"));
        manager.setEventsList(list("{\"v\":7,\"diff\":true,\"e\":[{\"i\":1,\"v\":1,\"n\":\"old\",\"bp\":0}]}"), version);
        assertEquals("A - B2", first.name);

        // a new full list of a phase other than pre-match drops what it no longer holds
        manager.setEventsList(list("{\"v\":8,\"diff\":false,\"e\":[{\"i\":3,\"n\":\"E - F\",\"bp\":0}]}"), version);
        events = manager.getEventMap("DARTS", 0);
        assertEquals(1, events.size());
        assertFalse(events.containsKey(1));
    }
}
