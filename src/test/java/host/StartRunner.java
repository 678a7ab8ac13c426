package host;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import com.torvozo.videotoaudio.audioeditor.ui.launch.LaunchActivity;
import com.videotoaudio.videotomp3.R;
import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * The host's start command (not a test of its own): starts the app under Robolectric from the manifest's launcher
 * through the App class, runs its timers, follows it to the screen it lands on, writes a PNG of that screen to
 * target/start-screen.png and prints the screen's visible texts.
 * Properties: start.activity (a class name to start instead), start.extras ("key=value;key2=2": ints and
 * true/false are typed), start.media (a folder of media files that the media library serves).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-hdpi")
public class StartRunner {

    @Test
    public void start() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        String media = System.getProperty("start.media");
        if (media != null) {
            Robolectric.setupContentProvider(MediaLibraryProvider.class, MediaStore.AUTHORITY).scan(new File(media));
        }
        Activity screen = follow(app, firstIntent(app));
        System.out.println("Screen: " + screen.getClass().getName());
        View root = screen.getWindow().getDecorView().getRootView();
        for (String text : visibleTexts(root, new java.util.ArrayList<>())) System.out.println("  " + text);
        File png = new File("target/start-screen.png");
        Bitmap bmp = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        bmp.eraseColor(Color.WHITE);
        root.draw(new Canvas(bmp));
        try (FileOutputStream out = new FileOutputStream(png)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("PNG: " + png.getAbsolutePath());
    }

    public static Intent firstIntent(Application app) {
        String name = System.getProperty("start.activity");
        if (name == null) {
            Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
            List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(main, 0);
            name = found.get(0).activityInfo.name;
        }
        Intent intent = new Intent().setClassName(app, name);
        String extras = System.getProperty("start.extras", "");
        for (String pair : extras.split(";")) {
            int eq = pair.indexOf('=');
            if (eq < 0) continue;
            String key = pair.substring(0, eq), value = pair.substring(eq + 1);
            if (value.matches("-?\\d+")) intent.putExtra(key, Integer.parseInt(value));
            else if (value.equals("true") || value.equals("false")) intent.putExtra(key, Boolean.parseBoolean(value));
            else intent.putExtra(key, value);
        }
        return intent;
    }

    /**
     * Starts the intent's activity, runs the main looper's timers and, when the activity finishes after starting
     * another (a splash, a first-run screen), follows it; an activity that stays (asking for a permission, say) is
     * the screen the app lands on.
     */
    public static Activity follow(Application app, Intent intent) throws Exception {
        // A start is a fresh process: FileProvider's static cache keeps the roots of an earlier test's storage folder.
        java.lang.reflect.Field roots = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((java.util.Map<?, ?>) roots.get(null)).clear();
        ActivityController<? extends Activity> controller = launch(intent);
        for (int hop = 0; hop < 10; hop++) {
            Intent next = null, started = null;
            for (int step = 0; step < 100 && next == null; step++) {
                ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
                Thread.sleep(10);
                Intent latest = Shadows.shadowOf(controller.get()).getNextStartedActivity();
                if (latest == null) latest = Shadows.shadowOf(app).getNextStartedActivity();
                if (latest != null && latest.getComponent() != null) started = latest;
                if (controller.get().isFinishing()) next = started;
            }
            if (next == null) break;
            controller = launch(next);
        }
        return controller.get();
    }

    /** Runs the main looper and waits for background work, up to steps times 70 ms, until done holds. */
    public static boolean waitFor(int steps, java.util.function.BooleanSupplier done) {
        for (int i = 0; i < steps; i++) {
            if (done.getAsBoolean()) return true;
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        return done.getAsBoolean();
    }

    @SuppressWarnings("unchecked")
    static ActivityController<? extends Activity> launch(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup();
    }

    /** Starts the intent's activity through create, start and resume. */
    public static Activity start(Intent intent) throws ClassNotFoundException {
        return launch(intent).get();
    }

    /** Starts the activity that the given one started, once it has. */
    public static Activity start(Activity from) throws ClassNotFoundException {
        return start(next(from));
    }

    /** From the app's start with media access granted: taps the home grid's job at the position and starts its screen. */
    public static Activity openJob(Application app, int position) throws Exception {
        Shadows.shadowOf(app).grantPermissions("android.permission.READ_MEDIA_AUDIO", "android.permission.READ_MEDIA_VIDEO",
                "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
        Activity home = follow(app, new Intent(app, LaunchActivity.class));
        RecyclerView grid = home.findViewById(R.id.rcvFunction);
        grid.scrollToPosition(position);
        ShadowLooper.idleMainLooper();
        grid.findViewHolderForAdapterPosition(position).itemView.performClick();
        return start(home);
    }

    /** Opens the job's audio picker, taps its first row, then Check, and returns the intent that the picker starts. */
    public static Intent pickFirstAudio(Application app, int position) throws Exception {
        Activity picker = openJob(app, position);
        RecyclerView list = picker.findViewById(R.id.rcvAudio);
        if (!waitFor(400, () -> list.getAdapter().getItemCount() > 0 && list.findViewHolderForAdapterPosition(0) != null)) {
            throw new AssertionError("the picker lists no audio");
        }
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        picker.findViewById(R.id.btnCheck).performClick();
        return next(picker);
    }

    /** Waits for the activity that the given one starts and returns its intent. */
    public static Intent next(Activity from) {
        if (!waitFor(1000, () -> Shadows.shadowOf(from).peekNextStartedActivity() != null)) {
            throw new AssertionError(from + " started no activity");
        }
        return Shadows.shadowOf(from).getNextStartedActivity();
    }

    /** Runs a command (ffmpeg making test media, say); it must succeed. */
    public static void run(String... cmd) throws Exception {
        if (new ProcessBuilder(cmd).inheritIO().start().waitFor() != 0) throw new AssertionError(String.join(" ", cmd));
    }

    /** ffprobe's values of the entries (such as format=duration) of a file, one a line. */
    public static String probe(String path, String entries) throws Exception {
        Process p = new ProcessBuilder("ffprobe", "-v", "error", "-show_entries", entries, "-of", "default=nw=1:nk=1", path).start();
        return new String(p.getInputStream().readAllBytes()).trim();
    }

    static List<String> visibleTexts(View view, List<String> texts) {
        if (!view.isShown()) return texts;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) visibleTexts(group.getChildAt(i), texts);
        }
        return texts;
    }
}
