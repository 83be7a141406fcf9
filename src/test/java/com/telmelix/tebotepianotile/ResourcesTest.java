/*
 * Checks the generated R classes against the resource table Robolectric loads. One test resolves
 * every field of seven R classes back to its type and entry name, loads drawables, applies styles,
 * and probes one id past each class's highest. The other reads one attribute set through three
 * styleables at their generated indexes.
 */
package com.telmelix.tebotepianotile;

import static org.junit.Assert.*;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {

	@Test
	public void everyIdOfRNamesItsResourceAndNoneFollows() throws Exception {
		Resources res = RuntimeEnvironment.getApplication().getResources();
		for (Class<?> type : new Class<?>[] { R.attr.class, R.color.class, R.drawable.class,
				R.id.class, R.integer.class, R.string.class, R.style.class }) {
			// Stays 0 for a class with no fields, so id 1 is probed instead.
			int last = 0;
			for (Field field : type.getFields()) {
				int id = field.getInt(null);
				last = Math.max(last, id);
				assertEquals(type.getSimpleName(), res.getResourceTypeName(id));
				// Dots in resource names become underscores in R field names, so entry "a.b"
				// matches field a_b.
				assertEquals(field.getName(), res.getResourceEntryName(id).replace('.', '_'));
				if (type == R.drawable.class) {
					assertNotNull(res.getDrawable(id, null));
				} else if (type == R.style.class) {
					Resources.Theme theme = res.newTheme();
					theme.applyStyle(id, true);
					int[] noTitle = { android.R.attr.windowNoTitle };
					// Defaults to false, so a style that leaves windowNoTitle unset fails.
					assertTrue(theme.obtainStyledAttributes(noTitle).getBoolean(0, false));
				}
			}
			int next = last + 1;
			// No resource may resolve just past the class's largest id.
			assertThrows(Resources.NotFoundException.class, () -> res.getResourceName(next));
		}
	}

	@Test
	public void styleablesReadAttributesAtTheirIndexes() {
		Context app = RuntimeEnvironment.getApplication();
		// Each styleable reads only the attributes listed in its own array.
		AttributeSet attrs = Robolectric.buildAttributeSet()
				.addAttribute(R.attr.buttonSize, "wide")
				.addAttribute(R.attr.colorScheme, "dark")
				.addAttribute(R.attr.circleCrop, "true")
				.addAttribute(R.attr.imageAspectRatio, "1.5")
				.addAttribute(R.attr.adUnitId, "unit-1")
				.build();
		TypedArray a = app.obtainStyledAttributes(attrs, R.styleable.SignInButton);
		// Enum attributes are given by name and read back as their integer values, here wide as 2
		// and dark as 1.
		assertEquals(2, a.getInt(R.styleable.SignInButton_buttonSize, -1));
		assertEquals(1, a.getInt(R.styleable.SignInButton_colorScheme, -1));
		a = app.obtainStyledAttributes(attrs, R.styleable.LoadingImageView);
		assertTrue(a.getBoolean(R.styleable.LoadingImageView_circleCrop, false));
		assertEquals(1.5f, a.getFloat(R.styleable.LoadingImageView_imageAspectRatio, 0), 0);
		a = app.obtainStyledAttributes(attrs, R.styleable.AdsAttrs);
		assertEquals("unit-1", a.getString(R.styleable.AdsAttrs_adUnitId));
	}
}
