/*
 * Builds a plain-text send intent that embeds the given text in a fixed share message and
 * immediately opens the system app chooser for it. All of this happens in the constructor, so
 * creating an instance is the whole action.
 */
package ru.renlero;

import android.content.Context;
import android.content.Intent;

public class Help {
	
	private Context context;
	
	public Help(Context context, String text){
	this.context=context;
	initShareIntent(text);
	
	}
	
	private void initShareIntent(String text) {
	    Intent intent = new Intent(Intent.ACTION_SEND);
	    intent.setType("text/plain");

	    intent.putExtra(android.content.Intent.EXTRA_TEXT, "Ура! Я набрал "+text+" очков в приложении \"Тест на знание английского\"");
	    intent.putExtra(android.content.Intent.EXTRA_TITLE, "Тест на знание английского");
	    
	    context.startActivity(Intent.createChooser(intent, "Тест на знание английского"));
	}

}
