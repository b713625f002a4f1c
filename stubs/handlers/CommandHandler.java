// Stand-in for the Trusted Web Activity helper library's extra-command handler, which no registry
// here serves. The commands it would answer come from the browser, which is not rebuilt.
package handlers;

public class CommandHandler {
}
