package testing;

/** Turns System.exit into an exception, so a test can see an app end itself without ending. */
public final class NoExit {
    private NoExit() {
    }

    /**
     * Unchecked, so checkExit can throw it. An action that catches SecurityException itself hides
     * the exit and is reported as not exiting.
     */
    public static final class ExitException extends SecurityException {
        ExitException() {
            super("exit");
        }
    }

    /** Runs action and tells whether it called System.exit. */
    @SuppressWarnings("removal")
    public static boolean exits(Runnable action) {
        SecurityManager previous = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkExit(int status) {
                throw new ExitException();
            }

            // Every other permission check passes, so the action runs as if no manager were set.
            @Override
            public void checkPermission(java.security.Permission permission) {
            }
        });
        try {
            action.run();
            return false;
        } catch (ExitException e) {
            return true;
        } finally {
            // Restored even when the action throws something else, so later tests keep the earlier
            // manager.
            System.setSecurityManager(previous);
        }
    }
}
