/*
 * Gives back a DataSource per video id. Its fetch URL comes from SignedUrlBuilder, which receives
 * the captured id and the fetcher's extra info.
 */
package com.renvenia.eh_video_player;

import com.ss.ttvideoengine.DataSource;

import java.util.Map;

public class DefaultDataSourceFactory implements DataSourceFactory {

  @Override
  public DataSource createDataSource(String videoId) {
    return new DataSource() {
      @Override
      public String apiForFetcher(Map<String,String> extraInfo,int concurrent) {
        // The concurrent argument is not passed on, so the URL depends only on videoId and
        // extraInfo.
        return SignedUrlBuilder.buildSignedUrl(videoId, extraInfo);
      }
    };
  }
}
