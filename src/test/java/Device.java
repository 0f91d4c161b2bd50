import javax.microedition.midlet.MIDlet;

import org.junit.Assert;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.BlockJUnit4ClassRunner;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;
import org.microemu.app.classloader.MIDletClassLoader;

/**
 * Runs a test class inside MicroEmulator's headless device. The device is started once per JVM
 * with GameMIDlet, and the test class is loaded by the MIDlet's own class loader, so that it sees
 * the classes, statics and resources of the running program as the program does.
 */
public class Device extends BlockJUnit4ClassRunner {
    /**
     * The running GameMIDlet; MIDletBridge only tells it on the thread that started it.
     */
    public static MIDlet midlet = null;
    private static MIDletClassLoader loader = null;

    public Device(Class test) throws Exception {
        super(load(test));
    }

    private static synchronized Class load(Class test) throws Exception {
        if (loader == null) {
            Headless.main(new String[]{"--rms", "memory", "--resizableDevice", "240", "320", "GameMIDlet"});
            midlet = MIDletBridge.getCurrentMIDlet();
            loader = (MIDletClassLoader) midlet.getClass().getClassLoader();
            loader.addURL(test.getProtectionDomain().getCodeSource().getLocation());
            // JUnit's classes stay the runner's, or it would not see the tests' annotations.
            Class[] junit = {Assert.class, Before.class, Test.class, RunWith.class, Device.class};
            for (int i = 0; i < junit.length; i++) {
                loader.disableClassPreporcessing(junit[i]);
            }
        }
        return loader.loadClass(test.getName());
    }
}
