/*
 * A modal Swing login dialog that collects a user ID, a password and an optional new password,
 * then centers itself on the screen. OK checks only that the user ID and password are non-empty:
 * it shows an error box for each one that is missing and disposes the dialog once both are
 * present. Cancel ends the whole JVM, and closing the window disposes the dialog without any
 * check. After a modal show returns, callers read the typed values through the getters, which
 * still work on the disposed dialog's components.
 */
package com.quataren.fx.security.client;

public class LoginDialogOld extends javax.swing.JDialog {
    /** cancel button */
    private javax.swing.JButton cancelButton;
    /** Password Text Field */
    private javax.swing.JPasswordField passwordField;
    /** UserID label */
    private javax.swing.JLabel jLabel1;
    /** New Password label */
    private javax.swing.JLabel jLabel3;
    /** Password label */
    private javax.swing.JLabel jLabel2;
    /** ok Button */
    private javax.swing.JButton okButton;
    /** new Password Text Field */
    private javax.swing.JPasswordField newPasswordField;
    /* User ID Text Field */
    private javax.swing.JTextField userIDTextField;

    /** Creates new form LoginDialogOld */
    public LoginDialogOld() {
        // The owner is a new, never-shown JFrame, and the dialog is modal, so showing it blocks
        // the caller until it is disposed.
        this(new javax.swing.JFrame(), true);
    }

    public LoginDialogOld(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        java.awt.Toolkit tk = java.awt.Toolkit.getDefaultToolkit();
        java.awt.Dimension d = tk.getScreenSize();
        // Must run before getSize below, because the dialog only has a size after pack();
        // centering before this would use a zero size and put the dialog's top-left corner at
        // screen center.
        initComponents();
        // calculate location
        java.awt.Dimension dim = getSize();
        // Offsets half the dialog from the screen's midpoint, e.g. a 1920x1080 screen and a
        // 300x150 dialog give x = 960 - 150 = 810 and y = 540 - 75 = 465.
        int x = (d.width / 2) - (dim.width / 2);
        int y = (d.height / 2) - (dim.height / 2);
        setLocation(x, y);
    }

    /** This method is called from within the constructor to
     * initialize the form.
     */
    private void initComponents() {
        jLabel1 = new javax.swing.JLabel();
        userIDTextField = new javax.swing.JTextField();
        jLabel2 = new javax.swing.JLabel();
        passwordField = new javax.swing.JPasswordField();
        okButton = new javax.swing.JButton();
        cancelButton = new javax.swing.JButton();
        jLabel3 = new javax.swing.JLabel();
        newPasswordField = new javax.swing.JPasswordField();

        java.awt.GridBagConstraints gridBagConstraints;

        // Rows are 0 user ID, 1 password, 2 new password and 3 buttons; labels sit in column 0 and
        // each field spans three columns from column 1.
        getContentPane().setLayout(new java.awt.GridBagLayout());

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Security Login");
        // Closing the window goes through closeDialog, which skips the OK checks, so the getters
        // may then return empty values.
        addWindowListener(new java.awt.event.WindowAdapter() {
                public void windowClosing(java.awt.event.WindowEvent evt) {
                    closeDialog(evt);
                }
            });

        jLabel1.setText("User ID:");
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.insets = new java.awt.Insets(4, 0, 0, 0);
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        getContentPane().add(jLabel1, gridBagConstraints);

        // No gridx or gridy is set, so relative placement puts this field right after the user ID
        // label in row 0.
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridwidth = 3;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints.insets = new java.awt.Insets(4, 5, 0, 0);
        getContentPane().add(userIDTextField, gridBagConstraints);

        jLabel2.setText("Password:");
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.insets = new java.awt.Insets(4, 0, 0, 0);
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        getContentPane().add(jLabel2, gridBagConstraints);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.gridwidth = 3;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints.insets = new java.awt.Insets(4, 5, 0, 0);
        getContentPane().add(passwordField, gridBagConstraints);

        okButton.setText("OK");
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        // Row 3 is explicit, so the buttons land below the new password row even though that row
        // is added later in this method.
        gridBagConstraints.gridy = 3;
        gridBagConstraints.insets = new java.awt.Insets(8, 0, 0, 0);
        getContentPane().add(okButton, gridBagConstraints);

        cancelButton.setText("Cancel");
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.insets = new java.awt.Insets(8, 5, 2, 9);
        getContentPane().add(cancelButton, gridBagConstraints);

        jLabel3.setText("New Password:");
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.insets = new java.awt.Insets(4, 0, 0, 0);
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        getContentPane().add(jLabel3, gridBagConstraints);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.gridwidth = 3;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints.insets = new java.awt.Insets(4, 5, 0, 0);
        getContentPane().add(newPasswordField, gridBagConstraints);

        okButton.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent evt) {
                    checkNamePassword(evt);
                }
            });

        cancelButton.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent evt) {
                    quitApplication(evt);
                }
            });


        // Sizes the dialog to its preferred layout size, which the constructor's centering math
        // depends on.
        pack();
    }

    /** Quit Application */
    private void quitApplication(java.awt.event.ActionEvent evt) {
        // Terminates the entire JVM, not just the dialog, so nothing after the caller's show()
        // runs.
        System.exit(0);
    }

    /** check password */
    private void checkNamePassword(java.awt.event.ActionEvent evt) {
        // An empty JTextField returns an empty string, so the length test is what rejects a blank
        // ID; whitespace alone still counts as an entry.
        boolean hasUserID = userIDTextField.getText() != null && userIDTextField.getText().length() > 0;
        boolean hasPassword = passwordField.getPassword() != null && passwordField.getPassword().length > 0;

        // Both checks run independently, so with both fields blank two blocking error boxes appear
        // one after the other.
        if (!hasUserID) {
            javax.swing.JOptionPane.showMessageDialog(null, "Must Enter UserID",
                    "Enter UserID", javax.swing.JOptionPane.ERROR_MESSAGE);
        }

        if (!hasPassword) {
            javax.swing.JOptionPane.showMessageDialog(null, "Must Enter Password",
                    "Enter Password", javax.swing.JOptionPane.ERROR_MESSAGE);
        }

        // The new password is never checked, so it may be empty; disposing is what releases a
        // caller blocked in a modal show.
        if (hasUserID && hasPassword)
            dispose();
    }

    /** Close the dialog */
    final void closeDialog(java.awt.event.WindowEvent evt) {
        setVisible(false);
        dispose();
    }

    public static void main(String args[]) {
        // Standalone entry point that just opens the dialog; the values entered are not used.
        new LoginDialogOld(new javax.swing.JFrame(), true).show();
    }

    public String getUserID() {
        return userIDTextField.getText();
    }

    /**
     * Each call returns a new char array, so a caller can clear its copy without affecting the
     * field.
     */
    public char[] getPassword() {
        return passwordField.getPassword();
    }

    public char[] getNewPassword() {
        return newPasswordField.getPassword();
    }
}
