/*
 * Maps regex strings to compiled Patterns, compiling on a miss and keeping at most maxSize entries
 * by dropping the least recently read or written one.
 */
package text.pattern;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Pattern;

public class PatternCache
{

	private LruMap<String, Pattern> patterns;

	public PatternCache(int maxSize)
	{
		patterns = new LruMap<>(maxSize);
	}

	public Pattern getPattern(String patternStr)
	{
		Pattern pattern = patterns.get(patternStr);
		if (pattern == null)
		{
			// An invalid regex makes compile throw before the put, so nothing is cached for it.
			pattern = Pattern.compile(patternStr); //long exe time
			patterns.put(patternStr, pattern);
		}
		return pattern;
	}


	private static class LruMap<K, V> {

		private LinkedHashMap<K, V> map;
		private int maxSize;

		public LruMap(int maxSize) {
			this.maxSize = maxSize;

			// accessOrder = true for LRU (leastRecentlyUsedEntry is one at start of list)
			map = new LinkedHashMap<K, V>(maxSize*4/3+1, 0.75f, true) {
				@Override
				protected boolean removeEldestEntry(Map.Entry<K,V> eldest) {
					// Checked after each put: the 101st entry of a 100-entry cache evicts the
					// eldest in access order, and get calls also refresh that order.
					return size() > LruMap.this.maxSize;
				}
			};
		}

		public synchronized V get(K key) {
			return map.get(key);
		}

		public synchronized void put(K key, V value) {
			map.put(key, value);
		}
	}
}
