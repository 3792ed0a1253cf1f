import com.beldelia.common.KeyManager;

// Prints the key found through DD name args[0] or environment variable args[1].
public class ShowKey
{
	public static void main(String[] args)
	{
		KeyManager.getKey("ShowKey", args[0], args[1]).forEach(System.out::println);
	}
}
