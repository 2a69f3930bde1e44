/*
 * Stand-in for the banner library's page creator (not served): makes the view of one page.
 */
package banner;

import android.content.Context;
import android.view.View;

public interface BannerCreator {
    View createView(Context context, int position, Object object);
}
