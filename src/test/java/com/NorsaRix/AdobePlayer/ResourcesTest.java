/*
 * Robolectric tests that check the app's generated resource tables against what the runtime
 * resolves. The first test walks each R class by reflection and requires every id to report its
 * own type and entry name. The other tests check the app label, icon, banner and theme, the
 * notification drawables, the ad attributes, the window flags of two themes and two Play services
 * values.
 */
package com.NorsaRix.AdobePlayer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.res.Resources;
import android.content.res.TypedArray;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {
  private final Context context = RuntimeEnvironment.getApplication();
  private final Resources res = context.getResources();

  @Test
  public void everyIdNamesItsResource() throws Exception {
    // Every field of the nested type classes is read as an int id with getInt(null), since the
    // fields are static.
    for (Class<?> r : new Class<?>[] {R.class, com.google.android.gms.gass.R.class,
        com.norlanex.simpleandroidnotifications.R.class}) {
      for (Class<?> type : r.getClasses()) {
        // styleable holds int arrays and attribute indexes, not resource ids, so comparing names
        // there would be meaningless or throw.
        if (type.getSimpleName().equals("styleable")) continue;
        for (Field f : type.getFields()) {
          int id = f.getInt(null);
          assertEquals(f.toString(), type.getSimpleName(), res.getResourceTypeName(id));
          // Dots in resource names become underscores in R field names, so the style
          // Theme.IAPTheme must match the field Theme_IAPTheme.
          assertEquals(f.toString(), f.getName(), res.getResourceEntryName(id).replace('.', '_'));
        }
      }
    }
  }

  @Test
  public void appIdentity() {
    ApplicationInfo info = context.getApplicationInfo();
    assertEquals("AdobePlayer", context.getString(R.string.app_name));
    assertEquals(R.string.app_name, info.labelRes);
    assertEquals(R.drawable.app_icon, info.icon);
    assertEquals(R.drawable.app_banner, info.banner);
    assertEquals(R.style.UnityThemeSelector, info.theme);
  }

  @Test
  public void notificationIconsLoad() throws Exception {
    for (Field f : com.norlanex.simpleandroidnotifications.R.drawable.class.getFields()) {
      // Only fields prefixed anp_ are loaded; a drawable that cannot be resolved fails this
      // assertion or throws.
      if (f.getName().startsWith("anp_")) assertNotNull(f.getName(), context.getDrawable(f.getInt(null)));
    }
  }

  @Test
  public void adAttributesReadBack() {
    // The three raw strings are resolved against the AdsAttrs array, so the AdsAttrs_ constants
    // index straight into a.
    TypedArray a = context.obtainStyledAttributes(Robolectric.buildAttributeSet()
        .addAttribute(R.attr.adSize, "BANNER")
        .addAttribute(R.attr.adSizes, "BANNER,LARGE_BANNER")
        .addAttribute(R.attr.adUnitId, "unit-1").build(), R.styleable.AdsAttrs);
    assertEquals("BANNER", a.getString(R.styleable.AdsAttrs_adSize));
    assertEquals("BANNER,LARGE_BANNER", a.getString(R.styleable.AdsAttrs_adSizes));
    assertEquals("unit-1", a.getString(R.styleable.AdsAttrs_adUnitId));
    a.recycle();
  }

  @Test
  public void themes() {
    // {no title bar, translucent, full screen}
    assertArrayEquals(new boolean[] {true, false, true}, window(R.style.UnityThemeSelector));
    assertArrayEquals(new boolean[] {true, true, false}, window(R.style.Theme_IAPTheme));
  }

  /**
   * Index 0, 1 and 2 of the result follow the order of the attribute array, and a flag the style
   * leaves unset reads as false.
   */
  private boolean[] window(int style) {
    TypedArray a = res.newTheme().obtainStyledAttributes(style, new int[] {android.R.attr.windowNoTitle,
        android.R.attr.windowIsTranslucent, android.R.attr.windowFullscreen});
    boolean[] flags = {a.getBoolean(0, false), a.getBoolean(1, false), a.getBoolean(2, false)};
    a.recycle();
    return flags;
  }

  @Test
  public void playServicesIds() {
    assertTrue(res.getInteger(com.google.android.gms.gass.R.integer.google_play_services_version) > 0);
    assertFalse(res.getString(com.google.android.gms.gass.R.string.common_google_play_services_unknown_issue).isEmpty());
  }
}
