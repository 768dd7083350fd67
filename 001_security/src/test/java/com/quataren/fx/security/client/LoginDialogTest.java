/*
 * Drives the Swing login dialogs and checks the JAAS callbacks they fill. Each test first calls
 * answer, which starts a daemon thread that polls for the dialog, fills it on the event thread and
 * presses its buttons, then calls handle on the test thread, which waits for the dialog; check
 * reads the callbacks afterwards. A failure on the answering thread is stored in failure and
 * rethrown by check, and the 30 s timeout bounds every wait.
 */
package com.quataren.fx.security.client;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.awt.Component;
import java.awt.Container;
import java.awt.GraphicsEnvironment;
import java.awt.Window;
import java.util.ArrayList;
import java.util.List;

import javax.security.auth.callback.Callback;
import javax.security.auth.callback.NameCallback;
import javax.security.auth.callback.PasswordCallback;
import javax.swing.AbstractButton;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

import com.quataren.fx.security.configuration.SystemConfig;

import org.junit.Assume;
import org.junit.Before;
import org.junit.Test;

/**
 * The login dialogs fill the JAAS callbacks from their fields (the realm from the settings). Each test answers the
 * dialog from another thread (fields filled through the Swing tree, then the button
 * pressed) while the handler waits on it; needs a display (Xvfb).
 */
public class LoginDialogTest {

    private UserRealmCallback realm;
    private NameCallback name;
    private PasswordCallback password;
    private NewPasswordCallback newPassword;
    private Callback[] callbacks;
    /**
     * volatile because the answering thread writes it and the test thread reads it in check.
     */
    private volatile Throwable failure;

    @Before
    public void setUp() {
        // Skips rather than fails where no display exists.
        Assume.assumeFalse("no display", GraphicsEnvironment.isHeadless());
        realm = new UserRealmCallback("Realm: ");
        name = new NameCallback("username: ");
        password = new PasswordCallback("password: ", false);
        newPassword = new NewPasswordCallback("New password: ", false);
        // The same four callbacks, realm first, go to every handler.
        callbacks = new Callback[] {realm, name, password, newPassword};
    }

    @Test(timeout = 30000)
    public void loginDialogFillsNameAndPassword() throws Exception {
        answer(LoginDialog.class, new String[] {"jdoe", "secret"}, "Login");
        new LoginDialog().handle(callbacks);
        check("jdoe", "secret", null);
    }

    @Test(timeout = 30000)
    public void loginDialogFillsNewPassword() throws Exception {
        // ">" is clicked before typing, so the four texts fill the fields present after that
        // click: name, password and the new password twice.
        answer(LoginDialog.class, new String[] {"jdoe", "secret", "fresh", "fresh"}, ">", "Login");
        new LoginDialog().handle(callbacks);
        check("jdoe", "secret", "fresh");
    }

    @Test(timeout = 30000)
    public void loginDialogKeepsOldPasswordWhenNewIsLeftEmpty() throws Exception {
        answer(LoginDialog.class, new String[] {"jdoe", "secret"}, ">", "Login");
        new LoginDialog().handle(callbacks);
        // ">" is pressed but the new fields stay empty, so the new-password callback gets the old
        // password "secret".
        check("jdoe", "secret", "secret");
    }

    @Test(timeout = 30000)
    public void dialogCallbackHandlerFillsFromOldDialog() throws Exception {
        answer(LoginDialogOld.class, new String[] {"jdoe", "secret", "fresh"}, "OK");
        new DialogCallbackHandler().handle(callbacks);
        check("jdoe", "secret", "fresh");
    }

    private void check(String user, String pass, String newPass) {
        // Rethrows the answering thread's error as the cause, so the report shows it instead of a
        // later assertion.
        if (failure != null)
            throw new AssertionError("answering the dialog failed", failure);
        assertEquals(SystemConfig.getDefaultUserRealm(), realm.getName());
        assertEquals(user, name.getName());
        assertArrayEquals(pass.toCharArray(), password.getPassword());
        // null means the new-password callback must stay unset.
        if (newPass == null)
            assertNull(newPassword.getPassword());
        else
            assertArrayEquals(newPass.toCharArray(), newPassword.getPassword());
    }

    /**
     * Waits for a showing dialog of the given class, presses every button but the last,
     * types the texts into its text fields (in tree order), then presses the last button.
     */
    private void answer(final Class<? extends Window> type, final String[] texts, final String... buttons) {
        Thread t = new Thread(() -> {
            try {
                final Window w = showing(type);
                // All Swing work runs on the event thread; with more texts than fields, fields.get
                // throws and the error is stored in failure.
                SwingUtilities.invokeAndWait(() -> {
                    for (int i = 0; i < buttons.length - 1; i++)
                        button(w, buttons[i]).doClick();
                    List<JTextComponent> fields = new ArrayList<>();
                    collect(w, JTextComponent.class, fields);
                    for (int i = 0; i < texts.length; i++)
                        fields.get(i).setText(texts[i]);
                    button(w, buttons[buttons.length - 1]).doClick();
                });
            } catch (Throwable e) {
                // Every open window is disposed after a failure so no dialog stays up.
                failure = e;
                for (Window w : Window.getWindows())
                    w.dispose();
            }
        });
        // Daemon, so a thread still polling after a failed test does not keep the JVM alive.
        t.setDaemon(true);
        t.start();
    }

    /**
     * Polls every 50 ms with no limit of its own; the test timeout ends a dialog that never shows.
     */
    private static Window showing(Class<? extends Window> type) throws InterruptedException {
        while (true) {
            for (Window w : Window.getWindows())
                if (type.isInstance(w) && w.isShowing())
                    return w;
            Thread.sleep(50);
        }
    }

    /**
     * Returns the first button in tree order whose text matches exactly; the AssertionError when
     * none does ends up in failure.
     */
    private static AbstractButton button(Window w, String text) {
        List<AbstractButton> buttons = new ArrayList<>();
        collect(w, AbstractButton.class, buttons);
        for (AbstractButton b : buttons)
            if (text.equals(b.getText()))
                return b;
        throw new AssertionError("no button " + text);
    }

    /**
     * Depth first; a matching component is added but its own children are not searched.
     */
    private static <T> void collect(Container c, Class<T> type, List<T> found) {
        for (Component child : c.getComponents()) {
            if (type.isInstance(child))
                found.add(type.cast(child));
            else if (child instanceof Container)
                collect((Container) child, type, found);
        }
    }
}
