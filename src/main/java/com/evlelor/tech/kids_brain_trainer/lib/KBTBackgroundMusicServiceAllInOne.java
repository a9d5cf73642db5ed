/*
 * Supplies the shared track R.raw.bg_music as the music for this background service variant.
 */
package com.evlelor.tech.kids_brain_trainer.lib;

import com.evlelor.edu.lib.R;
import com.evlelor.tech.general.utils.BackGroundMusicService;

public class KBTBackgroundMusicServiceAllInOne extends BackGroundMusicService {

	@Override
	public int getMusicResourceId()
	{
		return R.raw.bg_music;
	}
}
