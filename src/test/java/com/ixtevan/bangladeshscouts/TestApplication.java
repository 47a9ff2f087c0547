package com.ixtevan.bangladeshscouts;

import android.app.Application;

import com.bumptech.glide.Glide;
import com.squareup.picasso.Picasso;

import org.robolectric.TestLifecycleApplication;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Method;
import java.util.Map;

import io.paperdb.Paper;

/**
 * Test helper: the application each test starts with (robolectric.properties). The app declares
 * none, so this is android.app.Application plus a reset: one class loader serves every test of the
 * run, and what libraries keep in static fields would pass from one test to the next. Before each
 * test it is put back as a new process of the app finds it.
 */
public class TestApplication extends Application implements TestLifecycleApplication {
    @Override
    public void beforeTest(Method method) {
        // Retrofit picks its platform once, by java.vm.name: on "Dalvik", as on a device, it answers
        // on the main thread; whichever test loaded it first would otherwise decide for all.
        String vm = System.getProperty("java.vm.name");
        System.setProperty("java.vm.name", "Dalvik");
        try {
            Class.forName("retrofit2.Platform", true, getClassLoader());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        } finally {
            System.setProperty("java.vm.name", vm);
        }
        forgetSnackbars();
        // Paper keeps each book bound to the files directory of the application that opened it.
        ((Map<?, ?>) ReflectionHelpers.getStaticField(Paper.class, "mBookMap")).clear();
        Paper.init(this);
        // The image loaders would keep an earlier test's unfinished loads, whose answers Robolectric
        // dropped with its loopers, and attach a new load of the same image to them.
        ReflectionHelpers.setStaticField(Picasso.class, "singleton", null);
        Glide.tearDown();
    }

    /**
     * Material's one SnackbarManager shows a new Snackbar only once the current one, perhaps an
     * earlier test's, has gone, and meanwhile holds it only weakly: a garbage collection in between
     * loses it. A test that awaits a Snackbar calls this first, so that it shows at once.
     */
    static void forgetSnackbars() {
        ReflectionHelpers.setStaticField(ReflectionHelpers.loadClass(TestApplication.class.getClassLoader(),
                "com.google.android.material.snackbar.SnackbarManager"), "snackbarManager", null);
    }

    @Override
    public void prepareTest(Object test) {
    }

    @Override
    public void afterTest(Method method) {
    }
}
