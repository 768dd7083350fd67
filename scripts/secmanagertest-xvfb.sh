#!/usr/bin/env bash
# Runs the client example SecManagerTest where there is no one at the screen: under Xvfb,
# xdotool fills its login dialog with the user and password given (default arborsv/arborsv,
# a CSR of the sample policy) and confirms each message box it opens. Swing keeps it running
# after its last line, so it is stopped once it has been quiet for 15 seconds; its output is
# in target/secmanagertest.log and its verdicts are printed at the end.
# Run from the checkout's root, built, with the security server running (README, "Running").
# Needs Debian xvfb and xdotool. JAVA_OPTS passes options to java (e.g. -Dsecurity.config=...).
set -u
cd "$(dirname "$0")/.."
if [ -z "${DISPLAY:-}" ]; then
    exec xvfb-run -a "$0" "$@"
fi
USER_ID=${1:-arborsv}
PASSWORD=${2:-arborsv}
LOG=target/secmanagertest.log
mkdir -p target
java ${JAVA_OPTS:-} -cp "001_security/target/classes:002_impl/target/classes:$(cat 001_security/target/classpath.txt)" \
    com.quataren.fx.security.SecManagerTest > "$LOG" 2>&1 &
PID=$!

quiet=0
size=0
while kill -0 $PID 2>/dev/null && [ $quiet -lt 15 ]; do
    sleep 1
    LOGIN=$(xdotool search --onlyvisible --name '^Login$' 2>/dev/null | head -1)
    if [ -n "$LOGIN" ]; then
        # the dialog has no window manager to focus it: click into its fields
        eval "$(xdotool getwindowgeometry --shell "$LOGIN")"
        xdotool mousemove $((X + 268)) $((Y + 159)) click 1 sleep 0.3 type --delay 30 "$USER_ID"
        xdotool mousemove $((X + 268)) $((Y + 179)) click 1 sleep 0.3 type --delay 30 "$PASSWORD"
        xdotool mousemove $((X + 157)) $((Y + 223)) click 1
        echo "login dialog: $USER_ID"
        quiet=0
    elif xdotool search --onlyvisible --name '^Message$' >/dev/null 2>&1; then
        xdotool key Return
        quiet=0
    elif [ "$(stat -c %s "$LOG")" = "$size" ]; then
        quiet=$((quiet + 1))
    else
        size=$(stat -c %s "$LOG")
        quiet=0
    fi
done
kill $PID 2>/dev/null
grep -E '<<< SecurityManager : (\*|Error|Remote Authorize|Resource:|Remote Resource)|^Search Result|^Resource Info|^BP DataSegment Parm' "$LOG"
