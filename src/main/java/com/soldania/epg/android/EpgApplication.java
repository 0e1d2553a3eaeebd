/*
 * Sets up the application process. onCreate publishes the instance as a static singleton and loads
 * the saved remote home, user info and user state. It then builds three image loaders over one
 * shared cache and starts a TaskWorker that drains a bounded string queue. userInfo, userState and
 * remoteModels are static, so every caller sees the same values, and the user setters also persist
 * them. Two remote homes are kept: the current one, which saveRemoteHome persists, and a pending
 * one held only in memory.
 */
package com.soldania.epg.android;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.widget.RadioButton;

import com.soldania.epg.android.business.RemoteHomeBusiness;
import com.soldania.epg.android.business.UserBusiness;
import com.soldania.epg.android.business.UserStateBusiness;
import com.soldania.epg.android.common.AppConstants;
import com.soldania.epg.android.entity.RemoteHome;
import com.soldania.epg.android.entity.RemoteModel;
import com.soldania.epg.android.entity.UserInfo;
import com.soldania.epg.android.entity.UserState;
import com.soldania.epg.android.imageworker.ImageDiskCache;
import com.soldania.epg.android.imageworker.ImageLoader;
import com.soldania.epg.android.imageworker.MemoryCacheWrapper;
import com.soldania.epg.android.task.DataRefresher;
import com.soldania.epg.android.task.TaskWorker;
import com.soldania.epg.android.util.AppInit;
import com.soldania.epg.android.util.StringUtil;
import com.soldania.epg.android.logging.Logger;

import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * 
 * <p>类标题: EpgApplication<p>
 * <p>类描述: 启动<p>
 */
public class EpgApplication extends Application{
    
    /**
     * Set in onCreate, so getInstance and getAppContext return null before the application is
     * created.
     */
    private static EpgApplication instance;
    
    /**
     * 图片加载器
     */
    private ImageLoader mediumLoader;
    private ImageLoader largeLoader;
    private ImageLoader smallLoader;
    
    /**
     * 机顶盒型号集合
     */
    public static List<RemoteModel> remoteModels;
    
    private RemoteHome remoteHome;
    /**
     * Held only in memory, and never written to the DAO by this class.
     */
    private RemoteHome pendingRemoteHome;
    
    private RadioButton radioButton;
    
    public static UserInfo userInfo;
    
    public static UserState userState;
    
    public static int displayMode = 0;
    
    /**
     * getImageLoader maps 0 to the small loader, 1 to the medium loader, and any other value to
     * the large loader.
     */
    public static final int SIZE_SMALL = 0;
    public static final int SIZE_MEDIUM = 1;
    public static final int SIZE_LARGE = 2;
    
    public static int layoutMode = 0;//默认
    
    
    
    private SharedPrefsModel helper;
    
    protected BlockingQueue<String> taskQueue;
    protected TaskWorker queueWorker;
    
    @Override
    public void onCreate() {
        super.onCreate();
        
        // Assigned first, so the getAppContext() calls below already return this object.
        instance = this;
        AppInit.init(this);
        
        remoteHome = RemoteHomeBusiness.getCurrenRemoteHome();
        
        // Reads getRemoteHome(), which gives an empty RemoteHome when nothing was loaded, so a
        // DataRefresher is made only if a device model was saved.
        initDeviceModel();
        // 设置机顶盒型号
        setRemoteModels(remoteModels);
        
        userInfo = UserBusiness.getUserInfo();
        userState = UserStateBusiness.getUserState();
        // 获取磁盘缓存加载器
        ImageDiskCache diskCache = new ImageDiskCache(getAppContext(), "images");
        diskCache.setMemoryCachePercent(getAppContext(), 0.5f);

        // The three loaders share this one wrapper over the images disk cache.
        MemoryCacheWrapper memCacher = new MemoryCacheWrapper(diskCache);
        
        //中等图片加载器
        mediumLoader = new ImageLoader(this, 200);
        mediumLoader.setLoadingImage(AppConstants.LOADING_IMAGE);
        mediumLoader.setImageCache(memCacher);
        mediumLoader.setFadeIn(false);
        
        //大图片加载器
        largeLoader = new ImageLoader(this, 400);
        largeLoader.setImageCache(memCacher);
        largeLoader.setFadeIn(false);
        largeLoader.setLoadingImage(R.drawable.img_large);
        largeLoader.setFadeIn(false);
        
        // smaller loader
        smallLoader = new ImageLoader(this, 100);
        smallLoader.setImageCache(memCacher);
        smallLoader.setFadeIn(false);
        
        // Capacity 20: put blocks and offer returns false while 20 tasks wait, and producers reach
        // the queue through getTaskQueue.
        this.taskQueue = new LinkedBlockingQueue<String>(20);
        this.queueWorker = new TaskWorker(this.taskQueue);
        queueWorker.start();
    }
    
    public static EpgApplication getInstance(){
        return instance;
    }
    
    /**
     * 
     * <p>方法描述：获取图片加载器<p>
     * @param size 图片大小
     * @return
     */
    public ImageLoader getImageLoader(int size)
    {
        if (size == EpgApplication.SIZE_SMALL)
        {
            return smallLoader;
        }
        else if (size == EpgApplication.SIZE_MEDIUM)
        {
            return mediumLoader;
        }
        else
        {
            return largeLoader;
        }
    }
    
    
    public List<RemoteModel> getRemoteModels()
    {
        return remoteModels;
    }

    public void setRemoteModels(List<RemoteModel> rms)
    {
        remoteModels = rms;
    }

    /**
     * 
     * <p>方法描述：获取application对象<p>
     * @return
     */
    public static EpgApplication getAppContext() {
        return instance;
    }
    
    /**
     * 
     * <p>方法描述：获取当前点击中的 radioButton<p>
     * @return
     */
    public RadioButton getRadioButton() {
        return radioButton;
    }
    
    /**
     * 
     * <p>方法描述：设置当前点击中的radioButton<p>
     * @param radioButton
     */
    public void setRadioButton(RadioButton radioButton) {
        this.radioButton = radioButton;
    }
    
    /**
     * 
     * <p>方法描述：获取 用户信息<p>
     * @return
     */
    public UserInfo getUserInfo(){
        return userInfo;
    }
    
    /**
     * 
     * <p>方法描述：获取 用户当前状态<p>
     * @return
     */
    public UserState getUserState(){
        return userState;
    }
    
    /**
     * 
     * <p>方法描述：保存用户信息<p>
     * @param userInfo
     */
    public void setUserInfo(UserInfo userInfo){
        // The static field changes before the save, so getUserInfo returns the new value even if
        // persisting it fails.
        EpgApplication.userInfo = userInfo;
        UserBusiness.saveOrUpdateUserInfo(userInfo);
    }
    
    /**
     * 
     * <p>方法描述：保存用户状态<p>
     * @param userState
     */
    public void setUserState(UserState userState){
        EpgApplication.userState = userState;
        UserStateBusiness.saveOrUpdateUserState(userState);
    }

    public BlockingQueue<String> getTaskQueue() 
    {
        return taskQueue;
    }
    
    public PackageInfo getPackageInfo() 
    {
        PackageManager packageManager = getPackageManager();
        PackageInfo packageInfo = null;
        try 
        {
            packageInfo = packageManager.getPackageInfo(getPackageName(), 0);
        } 
        catch (PackageManager.NameNotFoundException e) 
        {
            e.printStackTrace(System.err);
        }
        
        // Never returns null; on a failed lookup the caller gets an empty PackageInfo whose fields
        // hold defaults such as a null versionName.
        if (packageInfo == null)
        {
            packageInfo = new PackageInfo();
        }
        
        return packageInfo;
    }
    
    public SharedPrefsModel getHelper()
    {
        return helper;
    }

	public RemoteHome getRemoteHome() 
	{
		// The created home is only cached in memory; it is stored once saveRemoteHome is called.
		if (remoteHome == null) {
			remoteHome = new RemoteHome();
		}
		return remoteHome;
	}
	
	/**
	 * The home being edited (the current one) or, outside edit mode, the pending new home if
	 * there is one, as setRemoteHome(home, isOldHome) keeps them.
	 */
	public RemoteHome getCachedRemoteHome(boolean refresh) {
        return refresh || pendingRemoteHome == null ? getRemoteHome() : pendingRemoteHome;
    }
	
	public void saveRemoteHome(RemoteHome remoteHome) {
        this.remoteHome = remoteHome;
        // Failures are logged and swallowed, while the field above already holds the new home, so
        // memory and storage can differ.
        try {
            RemoteHomeBusiness.getDao().createOrUpdate(remoteHome);
        } catch (Throwable e) {
            Logger.printStackTrace(e);
        }
    }

    public void setRemoteHome(RemoteHome remoteHome, boolean isOldHome) {
        // true replaces and persists the current home; false only sets the pending one and leaves
        // the current home unchanged.
        if (isOldHome) {
            saveRemoteHome(remoteHome);
        } else {
            this.pendingRemoteHome = remoteHome;
        }
    }

    public void setPendingRemoteHome(RemoteHome remoteHome) {
        this.pendingRemoteHome = remoteHome;
    }

    public RemoteHome getPendingRemoteHome() {
        return pendingRemoteHome;
    }
	
	public void setDeviceModel(String deviceModel) {
		// When the model is reported empty, AppConstants.dataRefresher keeps its earlier value.
		if(StringUtil.isNotEmpty(deviceModel))
		{
			AppConstants.dataRefresher = new DataRefresher(deviceModel);
		}
	}
	
	/**
	 * 初始化机顶盒型号
	 */
    public void initDeviceModel() {
        RemoteHome remoteHome = getRemoteHome();
        setDeviceModel(remoteHome.device_model);
    }
    
}
