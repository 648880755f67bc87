/*
 * Checks that RestrictedApiCatalog returns one ApiMethodSet per class name. It also checks that a
 * class's methods compare equal to a set, so a method listed twice counts once.
 */
package com.raltenia.permissionmonitor.restrictedapi;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import org.junit.Test;

public class RestrictedApiCatalogTest {
    @Test
    public void oneSetPerClassHoldingItsListedMethodsOnce() {
        List<ApiMethodSet> sets = new RestrictedApiCatalog().getRestrictedMethods();
        Map<String, ApiMethodSet> byClass = new HashMap<>();
        for (ApiMethodSet set : sets) byClass.put(set.getClassName(), set);
        // The sizes match only if no class name repeats, since put overwrites a repeated key.
        assertEquals(sets.size(), byClass.size());
        // HashSet equality ignores order, so the catalog's listing order does not matter.
        assertEquals(new HashSet<>(Arrays.asList("onKeyDown", "pause", "resume", "setVideoPath",
                "setVideoURI", "start", "stopPlayback", "suspend")),
                byClass.get("android.widget.VideoView").getMethods());
        // setWallpaper is listed twice for this class
        assertEquals(new HashSet<>(Arrays.asList("clearWallpaper", "removeStickyBroadcast",
                "setWallpaper", "unregisterReceiver")),
                byClass.get("android.view.ContextThemeWrapper").getMethods());
    }
}
