package velraria.henshinbelt.krooo;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.view.View;

import org.junit.Test;
import org.robolectric.Robolectric;

public class SupportActivityTest extends ScreenTestBase {

    @Test
    public void eachVisibleButtonOpensItsOwnAddress() {
        SupportActivity support = Robolectric.buildActivity(SupportActivity.class).setup().get();
        int[] buttons = {R.id.rl_website, R.id.rl_twitter, R.id.rl_gplus, R.id.rl_blog, R.id.rl_fb, R.id.rl_ig};
        String[] addresses = {"http://studio.example", "http://twitter.com/examplestudio",
                "https://plus.google.com/+ExampleStudio", "http://blog.studio.example",
                "https://facebook.com/examplestudio", "https://instagram.com/examplestudio"};
        for (int i = 0; i < buttons.length; i++) {
            support.findViewById(buttons[i]).performClick();
            Intent view = shadowOf(support).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, view.getAction());
            assertEquals(Uri.parse(addresses[i]), view.getData());
        }
        assertEquals(View.GONE, support.findViewById(R.id.rl_youtube).getVisibility());
        assertEquals(View.GONE, support.findViewById(R.id.rl_playstore).getVisibility());
    }

    @Test
    public void emailGoesToAnEmailAppOnlyWhenOneIsThere() {
        SupportActivity support = Robolectric.buildActivity(SupportActivity.class).setup().get();
        support.findViewById(R.id.rl_email).performClick();
        assertNull(shadowOf(support).getNextStartedActivity());

        IntentFilter mail = new IntentFilter(Intent.ACTION_SENDTO);
        mail.addDataScheme("mailto");
        mail.addCategory(Intent.CATEGORY_DEFAULT);
        ComponentName app = new ComponentName("mail.example", "mail.example.Compose");
        shadowOf(app().getPackageManager()).addActivityIfNotPresent(app);
        shadowOf(app().getPackageManager()).addIntentFilterForActivity(app, mail);
        support.findViewById(R.id.rl_email).performClick();
        Intent email = shadowOf(support).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, email.getAction());
        assertEquals(Uri.parse("mailto:"), email.getData());
        assertArrayEquals(new String[]{"contact@studio.example"}, email.getStringArrayExtra(Intent.EXTRA_EMAIL));
    }
}
