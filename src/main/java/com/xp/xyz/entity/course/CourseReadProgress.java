package com.xp.xyz.entity.course;

import com.xp.lib.entity.BaseEntity;
import com.xp.xyz.entity.convert.EventVideoConvert;

import org.greenrobot.greendao.annotation.Convert;
import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Unique;

@Entity
public class CourseReadProgress extends BaseEntity {

  @Id(autoincrement = true) @Unique private long classId;

  @Convert(converter = EventVideoConvert.class,
      columnType = String.class) private EventVideo eventVideo;

  private long videoProgress;

  @Generated(hash = 1298284111) public CourseReadProgress(long classId, EventVideo eventVideo,
      long videoProgress) {
    this.classId = classId;
    this.eventVideo = eventVideo;
    this.videoProgress = videoProgress;
  }

  @Generated(hash = 1633259256) public CourseReadProgress() {
  }

  public long getClassId() {
    return this.classId;
  }

  public void setClassId(long classId) {
    this.classId = classId;
  }

  public EventVideo getEventVideo() {
    return this.eventVideo;
  }

  public void setEventVideo(EventVideo eventVideo) {
    this.eventVideo = eventVideo;
  }

  public long getVideoProgress() {
    return this.videoProgress;
  }

  public void setVideoProgress(long videoProgress) {
    this.videoProgress = videoProgress;
  }
}
