/*
 * Robolectric tests of the generated data binding classes. Each listed layout is inflated through
 * DataBindingUtil, its binding class name is checked against the layout name, and every public
 * instance field must be set; three item bindings are then given models and their texts checked.
 */
package com.fenlatro.volume_bootster.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.view.LayoutInflater;
import android.view.ContextThemeWrapper;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenlatro.volume_bootster.R;
import com.fenlatro.volume_bootster.model.Effect;
import com.fenlatro.volume_bootster.model.Theme;
import com.fenlatro.volume_bootster.model.TypeEqualizer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

@RunWith(RobolectricTestRunner.class)
public class BindingsInflateTest {
    private static final int[] LAYOUTS = {R.layout.activity_main, R.layout.dialog_permission,
            R.layout.fragment_effect, R.layout.fragment_equalizer, R.layout.fragment_setting,
            R.layout.fragment_splash, R.layout.fragment_themes, R.layout.fragment_volume,
            R.layout.item_effect, R.layout.item_theme, R.layout.item_type_equalizer,
            R.layout.layout_button_control_volume, R.layout.layout_control_euqalizer,
            R.layout.layout_control_music, R.layout.layout_controll_bass_equalizer,
            R.layout.notify_service};

    /**
     * Wrapping the application in the AppCompat theme lets the theme attributes and AppCompat
     * widgets the layouts use resolve during inflation.
     */
    private final LayoutInflater inflater = LayoutInflater.from(
            new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_AppCompat));

    private <T extends ViewDataBinding> T inflate(int layout) {
        // No parent and no attaching; the binding type is whatever the caller assigns the result
        // to, unchecked.
        return DataBindingUtil.inflate(inflater, layout, null, false);
    }

    @Test
    public void everyLayoutInflatesIntoItsBindingWithAllViews() throws Exception {
        for (int layout : LAYOUTS) {
            String name = inflater.getContext().getResources().getResourceEntryName(layout);
            ViewDataBinding binding = inflate(layout);
            // item_theme -> ItemThemeBindingImpl
            StringBuilder expected = new StringBuilder();
            // Each underscore-separated part gets its first letter upper-cased:
            // layout_controll_bass_equalizer becomes LayoutControllBassEqualizer.
            for (String part : name.split("_")) {
                expected.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
            }
            assertEquals(expected + "BindingImpl", binding.getClass().getSimpleName());
            for (Field field : binding.getClass().getFields()) {
                // Static fields are skipped; each public instance field must be non-null, and a
                // failure names the layout and the field.
                if (!Modifier.isStatic(field.getModifiers())) {
                    assertNotNull(name + "." + field.getName(), field.get(binding));
                }
            }
        }
    }

    @Test
    public void itemBindingsShowTheirModelName() {
        ItemThemeBinding theme = inflate(R.layout.item_theme);
        theme.setTheme(new Theme("bg_themes/1.png", "Gradient"));
        ItemEffectBinding effect = inflate(R.layout.item_effect);
        effect.setEffect(new Effect("bg_effects/1.png", "Siri"));
        ItemTypeEqualizerBinding equalizer = inflate(R.layout.item_type_equalizer);
        equalizer.setTypeequalizer(new TypeEqualizer(null, "Rock"));
        // Bindings set from a model are otherwise applied on a later frame; executePendingBindings
        // applies them now so the texts can be read at once.
        theme.executePendingBindings();
        effect.executePendingBindings();
        equalizer.executePendingBindings();
        assertEquals("Gradient", theme.textView8.getText().toString());
        assertEquals("Siri", effect.textView8.getText().toString());
        assertEquals("Rock", equalizer.textView14.getText().toString());
    }
}
