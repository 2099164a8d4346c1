/*
 * Picks one banner from the state JSON that UpdateBanner persists, shows it, and records
 * dismissals back into that JSON. displayBanner deserializes the stored BannerState array and
 * chooses the displayable entry with the highest priority. It routes that entry by display type to
 * a binder that fills the text, button and listeners and slides the container in, then writes the
 * array back. A dismiss click runs hideBanner and then markBannerShown, which rereads the JSON,
 * moves that banner's nextShowTime forward and saves it, so later displayBanner calls skip the
 * banner until the interval passes.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

public class BannerViewHelper {

	/**
	 * Sets the content text and wires one listener to both the action button and the dismiss icon.
	 * A null button text hides the button, leaving only the dismiss icon clickable.
	 */
	private static void bindBannerViews(Context context, View updateBannerContainer, String textContent,
			String buttonText, View.OnClickListener listener) {
		TextView updateBannerContent = ViewFinder.findTextView(updateBannerContainer,
				BannerViewIds.updateBannerContent);
		Button updateBannerAction = ViewFinder.findButton(updateBannerContainer, BannerViewIds.updateBannerAction);
		ImageView updateBannerDismiss = ViewFinder.findImageView(updateBannerContainer,
				BannerViewIds.updateBannerDismiss);

		updateBannerContent.setText(textContent);

		if (buttonText == null) {
			updateBannerAction.setVisibility(View.GONE);
		} else {
			updateBannerAction.setVisibility(View.VISIBLE);
			updateBannerAction.setText(buttonText);
			updateBannerAction.setOnClickListener(listener);
		}

		updateBannerDismiss.setOnClickListener(listener);
	}

	public static void displayBanner(UpdateBanner banner, Context context, View updateBannerContainer) {
		Log.d("UpdateBannerDisplayHelper", "displayBanner");
		// When nothing is saved, the container is left as it is and nothing is written.
		String savedJson = banner.getSavedJson();
		if (savedJson != null) {
			BannerState[] items = (BannerState[]) SerializationHelper.deserialize(savedJson, BannerState[].class);

			BannerState msgToDisplay = null;
			if (items != null) {
				for (BannerState m : items) {
					Log.d("UpdateBannerDisplayHelper", "~ msg " + m + " " + m.isDisplayable());
					if (m.isDisplayable()) {
						// The strict comparison keeps the first of equally ranked banners, so
						// priorities 3, 5, 5 select the first 5.
						if (msgToDisplay == null || msgToDisplay.config.priority < m.config.priority) {
							msgToDisplay = m;
						}
					}
				}
			}
			Log.d("UpdateBannerDisplayHelper", "~ display " + msgToDisplay);
			// When there is no candidate, including when the JSON decodes to null, the container
			// is hidden and made unclickable.
			if (msgToDisplay == null) {
				updateBannerContainer.setClickable(false);
				updateBannerContainer.setVisibility(View.GONE);
			} else {
				updateBannerContainer.setClickable(true);

				displayBannerByType(banner, context, updateBannerContainer, items, msgToDisplay);
			}

			// The array is saved back even when nothing was shown, re-serialized from the decoded
			// objects.
			savedJson = SerializationHelper.serialize(items);
			banner.saveJson(savedJson);
		}

	}

	public static void displayBannerItem(UpdateBanner banner, Context context, View updateBannerContainer,
			BannerState msgToDisplay) {

		BannerConfig config = msgToDisplay.config;
		String textContent = config.content.message;
		// Empty button text becomes null, which makes bindBannerViews hide the button.
		String buttonText = TextUtils.isEmpty(config.content.buttonText) ? null : config.content.buttonText;

		// An empty url becomes null, so BannerClickListener ignores action clicks for this banner.
		String redirectUrl = TextUtils.isEmpty(config.content.url) ? null : config.content.url;

		View.OnClickListener listener = new BannerClickListener(redirectUrl, context, updateBannerContainer, banner,
				msgToDisplay);
		bindBannerViews(context, updateBannerContainer, textContent, buttonText, listener);

		Animation anim = AnimationUtils.loadAnimation(context, BannerAnimIds.banner_in);

		// Fill-after keeps the container in the animation's end state once the animation finishes.
		anim.setFillAfter(true);
		updateBannerContainer.setVisibility(View.VISIBLE);
		updateBannerContainer.startAnimation(anim);
	}

	/**
	 * Types other than 0 and 2 show nothing, even though displayBanner has already made the
	 * container clickable.
	 */
	public static void displayBannerByType(UpdateBanner banner, Context context, View updateBannerContainer,
			BannerState[] items, BannerState msgToDisplay) {
		BannerConfig config = msgToDisplay.config;
		// display type 0: plain item, 2: item with default button text and url
		if (config.displayType == 0) {
			displayBannerItem(banner, context, updateBannerContainer, msgToDisplay);
		} else if (config.displayType == 2) {
			displayDefaultBannerItem(banner, context, updateBannerContainer, msgToDisplay);
		}

	}

	static void hideBanner(Context context, View updateBannerContainer) {
		// An already hidden container is left alone, so a second dismiss does not replay the out
		// animation.
		if (updateBannerContainer.getVisibility() != View.GONE) {
			Animation anim = AnimationUtils.loadAnimation(context, BannerAnimIds.banner_out);

			anim.setFillAfter(false);
			// Visibility is set to GONE before the out animation starts, and the container is made
			// unclickable last.
			updateBannerContainer.setVisibility(View.GONE);
			updateBannerContainer.startAnimation(anim);
			updateBannerContainer.setClickable(false);
		}
	}

	public static void displayDefaultBannerItem(UpdateBanner banner, Context context, View updateBannerContainer,
			BannerState msgToDisplay) {
		BannerConfig config = msgToDisplay.config;
		String textContent = config.content.message;
		// Unlike displayBannerItem, missing text and url fall back to a string resource and the
		// banner's defaultUrl, so the button is shown.
		String buttonText = TextUtils.isEmpty(config.content.buttonText)
				? context.getString(BannerStringIds.broadcast_action_update) : config.content.buttonText;

		String redirectUrl = TextUtils.isEmpty(config.content.url) ? banner.defaultUrl : config.content.url;

		View.OnClickListener listener = new DefaultBannerClickListener(redirectUrl, context, updateBannerContainer,
				banner, msgToDisplay);
		bindBannerViews(context, updateBannerContainer, textContent, buttonText, listener);

		Animation anim = AnimationUtils.loadAnimation(context, BannerAnimIds.banner_in);

		// No fill-after is set here, unlike displayBannerItem.
		updateBannerContainer.setVisibility(View.VISIBLE);
		updateBannerContainer.startAnimation(anim);
	}

	/**
	 * Works on a fresh decode of the saved JSON and saves it again, so changes written since
	 * displayBanner ran are kept.
	 */
	static void markBannerShown(UpdateBanner banner, String bannerId) {
		String savedJson = banner.getSavedJson();

		BannerState[] items = (BannerState[]) SerializationHelper.deserialize(savedJson, BannerState[].class);

		for (BannerState n : items) {
			// Every entry with the matching id is updated, not just the first.
			if (n.bannerId.equals(bannerId)) {
				int displayInterval = n.config.intervalSeconds;
				if (displayInterval == 0) {
					// An interval of 0 means one hour, or 3600 seconds.
					displayInterval = 60 * 60;
				}
				long now = System.currentTimeMillis();
				n.lastShownTime = now;
				// The long literal keeps the product in long arithmetic. An interval of 3600 at
				// time now T gives T + 3,600,000 ms, and large intervals do not overflow int.
				n.nextShowTime = now + (displayInterval * 1000L);
				n.shownCount++;
			}
		}
		savedJson = SerializationHelper.serialize(items);
		banner.saveJson(savedJson);
	}

}
