/*
 * Resolves Android data binding requests for this module's layouts. Each R.layout id is first
 * turned into a small local id. The root view's tag is then checked against the one tag expected
 * for that layout, and the matching generated binding class is built. getLayoutId runs the other
 * way, from a tag string back to the R.layout id, and convertBrIdToString names the bindable
 * property ids. The layout table, the switch in the single-view getDataBinder and the tag table
 * all list the same sixteen layouts. Layouts this mapper does not know yield null or 0, and
 * collectDependencies lists the base adapters mapper beside it.
 */
package com.fenlatro.volume_bootster;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenlatro.volume_bootster.databinding.ActivityMainBindingImpl;
import com.fenlatro.volume_bootster.databinding.DialogPermissionBindingImpl;
import com.fenlatro.volume_bootster.databinding.FragmentEffectBindingImpl;
import com.fenlatro.volume_bootster.databinding.FragmentEqualizerBindingImpl;
import com.fenlatro.volume_bootster.databinding.FragmentSettingBindingImpl;
import com.fenlatro.volume_bootster.databinding.FragmentSplashBindingImpl;
import com.fenlatro.volume_bootster.databinding.FragmentThemesBindingImpl;
import com.fenlatro.volume_bootster.databinding.FragmentVolumeBindingImpl;
import com.fenlatro.volume_bootster.databinding.ItemEffectBindingImpl;
import com.fenlatro.volume_bootster.databinding.ItemThemeBindingImpl;
import com.fenlatro.volume_bootster.databinding.ItemTypeEqualizerBindingImpl;
import com.fenlatro.volume_bootster.databinding.LayoutButtonControlVolumeBindingImpl;
import com.fenlatro.volume_bootster.databinding.LayoutControlEuqalizerBindingImpl;
import com.fenlatro.volume_bootster.databinding.LayoutControlMusicBindingImpl;
import com.fenlatro.volume_bootster.databinding.LayoutControllBassEqualizerBindingImpl;
import com.fenlatro.volume_bootster.databinding.NotifyServiceBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 stays free
   * to mean that the layout does not belong to this mapper.
   */
  private static final int LAYOUT_ACTIVITYMAIN = 1;

  private static final int LAYOUT_DIALOGPERMISSION = 2;

  private static final int LAYOUT_FRAGMENTEFFECT = 3;

  private static final int LAYOUT_FRAGMENTEQUALIZER = 4;

  private static final int LAYOUT_FRAGMENTSETTING = 5;

  private static final int LAYOUT_FRAGMENTSPLASH = 6;

  private static final int LAYOUT_FRAGMENTTHEMES = 7;

  private static final int LAYOUT_FRAGMENTVOLUME = 8;

  private static final int LAYOUT_ITEMEFFECT = 9;

  private static final int LAYOUT_ITEMTHEME = 10;

  private static final int LAYOUT_ITEMTYPEEQUALIZER = 11;

  private static final int LAYOUT_LAYOUTBUTTONCONTROLVOLUME = 12;

  private static final int LAYOUT_LAYOUTCONTROLEUQALIZER = 13;

  private static final int LAYOUT_LAYOUTCONTROLMUSIC = 14;

  private static final int LAYOUT_LAYOUTCONTROLLBASSEQUALIZER = 15;

  private static final int LAYOUT_NOTIFYSERVICE = 16;

  /**
   * Keys are the R.layout ids, which are arbitrary resource integers; values are the dense local
   * ids above. The initial capacity of 16 matches the number of entries.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(16);

  static {
    // Each layout appears once here, once as a switch case in getDataBinder and once with its tag
    // in InnerLayoutIdLookup. A layout added to only some of these places makes getDataBinder fall
    // through to null for it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_permission, LAYOUT_DIALOGPERMISSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_effect, LAYOUT_FRAGMENTEFFECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_equalizer, LAYOUT_FRAGMENTEQUALIZER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_setting, LAYOUT_FRAGMENTSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_splash, LAYOUT_FRAGMENTSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_themes, LAYOUT_FRAGMENTTHEMES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_volume, LAYOUT_FRAGMENTVOLUME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_effect, LAYOUT_ITEMEFFECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_theme, LAYOUT_ITEMTHEME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_type_equalizer, LAYOUT_ITEMTYPEEQUALIZER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_button_control_volume, LAYOUT_LAYOUTBUTTONCONTROLVOLUME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_control_euqalizer, LAYOUT_LAYOUTCONTROLEUQALIZER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_control_music, LAYOUT_LAYOUTCONTROLMUSIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_controll_bass_equalizer, LAYOUT_LAYOUTCONTROLLBASSEQUALIZER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.notify_service, LAYOUT_NOTIFYSERVICE);
  }

  /**
   * Builds the binding for one root view. For example, R.layout.item_theme maps to local id 10;
   * the view's tag must then equal "layout/item_theme_0", and an ItemThemeBindingImpl for that
   * view is returned.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id missing from the table reads as 0, which skips the tag check and reaches the
    // final return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only once the layout is known to be one of this mapper's; a null tag then
      // throws instead of returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag, the layout name with a _0 suffix. Any other non-null
      // tag throws IllegalArgumentException quoting the tag received, so a view carrying another
      // layout's tag is never bound with this class.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYMAIN: {
          if("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPERMISSION: {
          if("layout/dialog_permission_0".equals(tag)) {
            return new DialogPermissionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_permission is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEFFECT: {
          if("layout/fragment_effect_0".equals(tag)) {
            return new FragmentEffectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_effect is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEQUALIZER: {
          if("layout/fragment_equalizer_0".equals(tag)) {
            return new FragmentEqualizerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_equalizer is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTING: {
          if("layout/fragment_setting_0".equals(tag)) {
            return new FragmentSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSPLASH: {
          if("layout/fragment_splash_0".equals(tag)) {
            return new FragmentSplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTHEMES: {
          if("layout/fragment_themes_0".equals(tag)) {
            return new FragmentThemesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_themes is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVOLUME: {
          if("layout/fragment_volume_0".equals(tag)) {
            return new FragmentVolumeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_volume is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEFFECT: {
          if("layout/item_effect_0".equals(tag)) {
            return new ItemEffectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_effect is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTHEME: {
          if("layout/item_theme_0".equals(tag)) {
            return new ItemThemeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_theme is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTYPEEQUALIZER: {
          if("layout/item_type_equalizer_0".equals(tag)) {
            return new ItemTypeEqualizerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_type_equalizer is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTBUTTONCONTROLVOLUME: {
          if("layout/layout_button_control_volume_0".equals(tag)) {
            return new LayoutButtonControlVolumeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_button_control_volume is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCONTROLEUQALIZER: {
          if("layout/layout_control_euqalizer_0".equals(tag)) {
            return new LayoutControlEuqalizerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_control_euqalizer is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCONTROLMUSIC: {
          if("layout/layout_control_music_0".equals(tag)) {
            return new LayoutControlMusicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_control_music is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCONTROLLBASSEQUALIZER: {
          if("layout/layout_controll_bass_equalizer_0".equals(tag)) {
            return new LayoutControllBassEqualizerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_controll_bass_equalizer is invalid. Received: " + tag);
        }
        case  LAYOUT_NOTIFYSERVICE: {
          if("layout/notify_service_0".equals(tag)) {
            return new NotifyServiceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for notify_service is invalid. Received: " + tag);
        }
      }
    }
    // Reached when the layout id is not in the lookup table.
    return null;
  }

  /**
   * Array form of the lookup. A null or empty array returns null, and for a known layout the first
   * view must carry a tag. No layout has a case in this form, so every call that does not throw
   * returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined; the rest of the array is not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Maps a root-view tag such as "layout/fragment_volume_0" to R.layout.fragment_volume through
   * InnerLayoutIdLookup. Null and unknown tags both give 0, the no-layout value.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The map holds boxed Integers, so an unknown tag gives null, which is turned into 0 here
    // instead of being unboxed.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Names a bindable property id from InnerBrLookup; for example, 2 gives "theme". Ids outside 0
   * to 3 return null, because SparseArray.get defaults to null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single dependency added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // A fresh instance of the base adapters library's mapper is built on each call; it is the only
    // dependency in the list.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Table from bindable property ids to their names. Id 0 is "_all", and ids 1 to 3 name effect,
   * theme and typeequalizer.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(4);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "effect");
      sKeys.put(2, "theme");
      sKeys.put(3, "typeequalizer");
    }
  }

  /**
   * Inverse of the tag checks in getDataBinder: each key is exactly the tag that one switch case
   * accepts, so renaming a tag means changing both places. The capacity of 16 matches the entries.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(16);

    static {
      sKeys.put("layout/activity_main_0", com.fenlatro.volume_bootster.R.layout.activity_main);
      sKeys.put("layout/dialog_permission_0", com.fenlatro.volume_bootster.R.layout.dialog_permission);
      sKeys.put("layout/fragment_effect_0", com.fenlatro.volume_bootster.R.layout.fragment_effect);
      sKeys.put("layout/fragment_equalizer_0", com.fenlatro.volume_bootster.R.layout.fragment_equalizer);
      sKeys.put("layout/fragment_setting_0", com.fenlatro.volume_bootster.R.layout.fragment_setting);
      sKeys.put("layout/fragment_splash_0", com.fenlatro.volume_bootster.R.layout.fragment_splash);
      sKeys.put("layout/fragment_themes_0", com.fenlatro.volume_bootster.R.layout.fragment_themes);
      sKeys.put("layout/fragment_volume_0", com.fenlatro.volume_bootster.R.layout.fragment_volume);
      sKeys.put("layout/item_effect_0", com.fenlatro.volume_bootster.R.layout.item_effect);
      sKeys.put("layout/item_theme_0", com.fenlatro.volume_bootster.R.layout.item_theme);
      sKeys.put("layout/item_type_equalizer_0", com.fenlatro.volume_bootster.R.layout.item_type_equalizer);
      sKeys.put("layout/layout_button_control_volume_0", com.fenlatro.volume_bootster.R.layout.layout_button_control_volume);
      sKeys.put("layout/layout_control_euqalizer_0", com.fenlatro.volume_bootster.R.layout.layout_control_euqalizer);
      sKeys.put("layout/layout_control_music_0", com.fenlatro.volume_bootster.R.layout.layout_control_music);
      sKeys.put("layout/layout_controll_bass_equalizer_0", com.fenlatro.volume_bootster.R.layout.layout_controll_bass_equalizer);
      sKeys.put("layout/notify_service_0", com.fenlatro.volume_bootster.R.layout.notify_service);
    }
  }
}
