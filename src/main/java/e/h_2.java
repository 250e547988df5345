package e;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

public class h_2 extends AppCompatActivity {

    public Bar r() {
        return new Bar(getSupportActionBar());
    }

    /**
     * The support action bar, which may be missing when the theme has none.
     */
    public static class Bar {
        public ActionBar actionBar;

        public Bar(ActionBar actionBar) {
            this.actionBar = actionBar;
        }

        public void c() {
            if (actionBar != null) {
                actionBar.hide();
            }
        }
    }
}
