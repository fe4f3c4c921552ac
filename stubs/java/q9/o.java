/* Stand-in for the in-app-messaging SDK's display callbacks (obfuscated name kept); only passed through. */
package q9;

public class o {
}
