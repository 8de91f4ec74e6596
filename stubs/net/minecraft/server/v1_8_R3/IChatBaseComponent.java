// Stand-in for the Minecraft server's chat component: the text of a JSON component.
package net.minecraft.server.v1_8_R3;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

public class IChatBaseComponent {
	final String text;

	IChatBaseComponent(String text) {
		this.text = text;
	}

	public static class ChatSerializer {
		/**
		 * Parses the JSON; bad JSON throws.
		 */
		public static IChatBaseComponent a(String json) {
			return new IChatBaseComponent(new Gson().fromJson(json, JsonObject.class).get("text").getAsString());
		}
	}
}
