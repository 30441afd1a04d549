// Stand-in for the B4A runtime's JSONParser: org.json's objects become Maps and arrays Lists.
package anywheresoftware.b4a.objects.collections;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;

public class JSONParser {
	private String text;

	public void Initialize(String text) {
		this.text = text;
	}

	public List NextArray() throws Exception {
		List l = new List();
		l.setObject((java.util.List<Object>) convert(new JSONArray(text)));
		return l;
	}

	static Object convert(Object o) throws Exception {
		if (o instanceof JSONArray) {
			JSONArray a = (JSONArray) o;
			ArrayList<Object> l = new ArrayList<>();
			for (int i = 0; i < a.length(); i++)
				l.add(convert(a.get(i)));
			return l;
		}
		if (o instanceof JSONObject) {
			Map.MyMap m = new Map.MyMap();
			for (Iterator<String> k = ((JSONObject) o).keys(); k.hasNext();) {
				String key = k.next();
				m.put(key, convert(((JSONObject) o).get(key)));
			}
			return m;
		}
		return o == JSONObject.NULL ? null : o;
	}
}
