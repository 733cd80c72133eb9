/*
 * Walks every field of the generated R.layout class and keeps those whose id the data binding
 * mapper returns for the key layout/<name>_0. It inflates each kept layout into a throwaway parent
 * and binds it. Failures are gathered rather than thrown, so one assertion reports every broken
 * layout at once.
 */
package com.milavo.android.binding;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.milavo.android.AppTestRunner;
import com.milavo.android.DataBinderMapperImpl;
import com.milavo.android.R;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

/**
 * Data binding: each layout that the mapper names inflates, with the custom views and view bindings
 * inside it, and binds its views into its binding class.
 */
@RunWith(AppTestRunner.class)
public class LayoutsTest {
    @Test
    public void everyMappedLayoutInflatesAndBinds() throws Exception {
        Activity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        LayoutInflater inflater = activity.getLayoutInflater();
        DataBinderMapperImpl mapper = new DataBinderMapperImpl();
        List<String> failures = new ArrayList<>();
        for (Field f : R.layout.class.getFields()) {
            int id = f.getInt(null);
            // A layout the mapper does not know, or knows under another id, is skipped, because
            // the lookup's result is compared with the field's own id.
            if (mapper.getLayoutId("layout/" + f.getName() + "_0") != id) continue;
            try {
                View root = inflater.inflate(id, new FrameLayout(activity), false);
                if (DataBindingUtil.bind(root) == null) failures.add(f.getName() + ": no binding");
            } catch (Throwable t) {
                Throwable cause = t;
                while (cause.getCause() != null) cause = cause.getCause();
                failures.add(f.getName() + ": " + cause);
            }
        }
        assertTrue(String.join("\n", failures), failures.isEmpty());
    }
}
