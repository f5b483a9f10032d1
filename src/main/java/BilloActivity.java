/**
 * Empty class with no members or supertype beyond Object.
 */
public class BilloActivity {
}
