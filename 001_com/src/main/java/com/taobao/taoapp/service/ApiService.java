/*
 * Declares the client-side contract for the remote operations: each method takes exactly one
 * request object of a Req_ type and returns the Res_ type with the same suffix, for example
 * Req_CheckUpdate in and Res_CheckUpdate out. The interface holds no state and fixes no order of
 * calls, so any sequencing between operations has to come from the implementation or its callers.
 * Method names mostly repeat the type suffix, but not always: reportSearchResultStat takes
 * Req_SearchResultStat and getConfigOfNewUserPopBox takes Req_GetNewUserGiftPopBoxConfig, so
 * search by type name as well as by method name when tracing an operation.
 */
package com.taobao.taoapp.service;

import com.taobao.taoapp.api.Req_ActionRemark;
import com.taobao.taoapp.api.Req_AddSubjectFans;
import com.taobao.taoapp.api.Req_ApplyAppGiftKey;
import com.taobao.taoapp.api.Req_AwardJfbBox;
import com.taobao.taoapp.api.Req_BackupApps;
import com.taobao.taoapp.api.Req_CanUserAwardFor;
import com.taobao.taoapp.api.Req_CheckAccess;
import com.taobao.taoapp.api.Req_CheckDetailStatus;
import com.taobao.taoapp.api.Req_CheckUpdate;
import com.taobao.taoapp.api.Req_CheckUpdateViaMd5;
import com.taobao.taoapp.api.Req_CloudScan;
import com.taobao.taoapp.api.Req_ConfirmFeiChuanTaskList;
import com.taobao.taoapp.api.Req_DownloadApp;
import com.taobao.taoapp.api.Req_FindGames;
import com.taobao.taoapp.api.Req_GetAllAppCacheAndAdvPaths;
import com.taobao.taoapp.api.Req_GetAppAccessRights;
import com.taobao.taoapp.api.Req_GetAppBackupSnapshots;
import com.taobao.taoapp.api.Req_GetAppCachePathsByPkgName;
import com.taobao.taoapp.api.Req_GetAppDetail;
import com.taobao.taoapp.api.Req_GetAppGiftInfo;
import com.taobao.taoapp.api.Req_GetAppListOfTopic;
import com.taobao.taoapp.api.Req_GetAppProfile;
import com.taobao.taoapp.api.Req_GetAppRemarksOfUser;
import com.taobao.taoapp.api.Req_GetAppTags;
import com.taobao.taoapp.api.Req_GetAppVideoList;
import com.taobao.taoapp.api.Req_GetAppsByCategoryID;
import com.taobao.taoapp.api.Req_GetAppsByCategoryType;
import com.taobao.taoapp.api.Req_GetBackupAppHistoryList;
import com.taobao.taoapp.api.Req_GetBannerOfSubjectList;
import com.taobao.taoapp.api.Req_GetBanners;
import com.taobao.taoapp.api.Req_GetBannersV1;
import com.taobao.taoapp.api.Req_GetCategoryGroup;
import com.taobao.taoapp.api.Req_GetCategoryTagByName;
import com.taobao.taoapp.api.Req_GetCategoryTagListPerPage;
import com.taobao.taoapp.api.Req_GetChaohaowanAppList;
import com.taobao.taoapp.api.Req_GetConfig;
import com.taobao.taoapp.api.Req_GetDefaultKeywordsOfSearchBar;
import com.taobao.taoapp.api.Req_GetFeiChuanTaskList;
import com.taobao.taoapp.api.Req_GetFullRiskRuleFile;
import com.taobao.taoapp.api.Req_GetGameStrategyInfos;
import com.taobao.taoapp.api.Req_GetItemsOfJfbArea;
import com.taobao.taoapp.api.Req_GetItemsOfSubject;
import com.taobao.taoapp.api.Req_GetItemsOfTjbArea;
import com.taobao.taoapp.api.Req_GetJfbBoxList;
import com.taobao.taoapp.api.Req_GetJfbTaskHistory;
import com.taobao.taoapp.api.Req_GetJfbTaskList;
import com.taobao.taoapp.api.Req_GetLoadingSplash;
import com.taobao.taoapp.api.Req_GetMainTabConfig;
import com.taobao.taoapp.api.Req_GetMajorVideoOfApp;
import com.taobao.taoapp.api.Req_GetMyJFBInfo;
import com.taobao.taoapp.api.Req_GetNewUserGiftPopBoxConfig;
import com.taobao.taoapp.api.Req_GetPushAppInfos;
import com.taobao.taoapp.api.Req_GetRecommendAppsForCheckIn;
import com.taobao.taoapp.api.Req_GetRecommendObject;
import com.taobao.taoapp.api.Req_GetRiskWhiteList;
import com.taobao.taoapp.api.Req_GetSearchAssociate;
import com.taobao.taoapp.api.Req_GetSearchHotword;
import com.taobao.taoapp.api.Req_GetSecurityFeeds;
import com.taobao.taoapp.api.Req_GetSplash;
import com.taobao.taoapp.api.Req_GetSubject;
import com.taobao.taoapp.api.Req_GetSubjectExtsByGroupType;
import com.taobao.taoapp.api.Req_GetSubjectGroup;
import com.taobao.taoapp.api.Req_GetSubjectList;
import com.taobao.taoapp.api.Req_GetTopicContent;
import com.taobao.taoapp.api.Req_GetTopicList;
import com.taobao.taoapp.api.Req_GetTransactionApps;
import com.taobao.taoapp.api.Req_GetUserGiftList;
import com.taobao.taoapp.api.Req_GetVideoUrl;
import com.taobao.taoapp.api.Req_GetZuimeiAppList;
import com.taobao.taoapp.api.Req_LocalScanFeedback;
import com.taobao.taoapp.api.Req_LogIt;
import com.taobao.taoapp.api.Req_MakeTopicFans;
import com.taobao.taoapp.api.Req_OnLogin;
import com.taobao.taoapp.api.Req_OnLogout;
import com.taobao.taoapp.api.Req_PushDataUsage;
import com.taobao.taoapp.api.Req_QuerySoftwareRemarkList;
import com.taobao.taoapp.api.Req_RecoverApps;
import com.taobao.taoapp.api.Req_ReportDownloadInfo;
import com.taobao.taoapp.api.Req_ReportProblem;
import com.taobao.taoapp.api.Req_ReportRecentTasks;
import com.taobao.taoapp.api.Req_SearchAppByTag;
import com.taobao.taoapp.api.Req_SearchKeywordStat;
import com.taobao.taoapp.api.Req_SearchObjects;
import com.taobao.taoapp.api.Req_SearchResultStat;
import com.taobao.taoapp.api.Req_SelfUpdate;
import com.taobao.taoapp.api.Req_UpdateRemark;
import com.taobao.taoapp.api.Res_ActionRemark;
import com.taobao.taoapp.api.Res_AddSubjectFans;
import com.taobao.taoapp.api.Res_ApplyAppGiftKey;
import com.taobao.taoapp.api.Res_AwardJfbBox;
import com.taobao.taoapp.api.Res_BackupApps;
import com.taobao.taoapp.api.Res_CanUserAwardFor;
import com.taobao.taoapp.api.Res_CheckAccess;
import com.taobao.taoapp.api.Res_CheckDetailStatus;
import com.taobao.taoapp.api.Res_CheckUpdate;
import com.taobao.taoapp.api.Res_CheckUpdateViaMd5;
import com.taobao.taoapp.api.Res_CloudScan;
import com.taobao.taoapp.api.Res_ConfirmFeiChuanTaskList;
import com.taobao.taoapp.api.Res_DownloadApp;
import com.taobao.taoapp.api.Res_FindGames;
import com.taobao.taoapp.api.Res_GetAllAppCacheAndAdvPaths;
import com.taobao.taoapp.api.Res_GetAppAccessRights;
import com.taobao.taoapp.api.Res_GetAppBackupSnapshots;
import com.taobao.taoapp.api.Res_GetAppCachePathsByPkgName;
import com.taobao.taoapp.api.Res_GetAppDetail;
import com.taobao.taoapp.api.Res_GetAppGiftInfo;
import com.taobao.taoapp.api.Res_GetAppListOfTopic;
import com.taobao.taoapp.api.Res_GetAppProfile;
import com.taobao.taoapp.api.Res_GetAppRemarksOfUser;
import com.taobao.taoapp.api.Res_GetAppTags;
import com.taobao.taoapp.api.Res_GetAppVideoList;
import com.taobao.taoapp.api.Res_GetAppsByCategoryID;
import com.taobao.taoapp.api.Res_GetAppsByCategoryType;
import com.taobao.taoapp.api.Res_GetBackupAppHistoryList;
import com.taobao.taoapp.api.Res_GetBannerOfSubjectList;
import com.taobao.taoapp.api.Res_GetBanners;
import com.taobao.taoapp.api.Res_GetBannersV1;
import com.taobao.taoapp.api.Res_GetCategoryGroup;
import com.taobao.taoapp.api.Res_GetCategoryTagByName;
import com.taobao.taoapp.api.Res_GetCategoryTagListPerPage;
import com.taobao.taoapp.api.Res_GetChaohaowanAppList;
import com.taobao.taoapp.api.Res_GetConfig;
import com.taobao.taoapp.api.Res_GetDefaultKeywordsOfSearchBar;
import com.taobao.taoapp.api.Res_GetFeiChuanTaskList;
import com.taobao.taoapp.api.Res_GetFullRiskRuleFile;
import com.taobao.taoapp.api.Res_GetGameStrategyInfos;
import com.taobao.taoapp.api.Res_GetItemsOfJfbArea;
import com.taobao.taoapp.api.Res_GetItemsOfSubject;
import com.taobao.taoapp.api.Res_GetItemsOfTjbArea;
import com.taobao.taoapp.api.Res_GetJfbBoxList;
import com.taobao.taoapp.api.Res_GetJfbTaskHistory;
import com.taobao.taoapp.api.Res_GetJfbTaskList;
import com.taobao.taoapp.api.Res_GetLoadingSplash;
import com.taobao.taoapp.api.Res_GetMainTabConfig;
import com.taobao.taoapp.api.Res_GetMajorVideoOfApp;
import com.taobao.taoapp.api.Res_GetMyJFBInfo;
import com.taobao.taoapp.api.Res_GetNewUserGiftPopBoxConfig;
import com.taobao.taoapp.api.Res_GetPushAppInfos;
import com.taobao.taoapp.api.Res_GetRecommendAppsForCheckIn;
import com.taobao.taoapp.api.Res_GetRecommendObject;
import com.taobao.taoapp.api.Res_GetRiskWhiteList;
import com.taobao.taoapp.api.Res_GetSearchAssociate;
import com.taobao.taoapp.api.Res_GetSearchHotword;
import com.taobao.taoapp.api.Res_GetSecurityFeeds;
import com.taobao.taoapp.api.Res_GetSplash;
import com.taobao.taoapp.api.Res_GetSubject;
import com.taobao.taoapp.api.Res_GetSubjectExtsByGroupType;
import com.taobao.taoapp.api.Res_GetSubjectGroup;
import com.taobao.taoapp.api.Res_GetSubjectList;
import com.taobao.taoapp.api.Res_GetTopicContent;
import com.taobao.taoapp.api.Res_GetTopicList;
import com.taobao.taoapp.api.Res_GetTransactionApps;
import com.taobao.taoapp.api.Res_GetUserGiftList;
import com.taobao.taoapp.api.Res_GetVideoUrl;
import com.taobao.taoapp.api.Res_GetZuimeiAppList;
import com.taobao.taoapp.api.Res_LocalScanFeedback;
import com.taobao.taoapp.api.Res_LogIt;
import com.taobao.taoapp.api.Res_MakeTopicFans;
import com.taobao.taoapp.api.Res_OnLogin;
import com.taobao.taoapp.api.Res_OnLogout;
import com.taobao.taoapp.api.Res_PushDataUsage;
import com.taobao.taoapp.api.Res_QuerySoftwareRemarkList;
import com.taobao.taoapp.api.Res_RecoverApps;
import com.taobao.taoapp.api.Res_ReportDownloadInfo;
import com.taobao.taoapp.api.Res_ReportProblem;
import com.taobao.taoapp.api.Res_ReportRecentTasks;
import com.taobao.taoapp.api.Res_SearchAppByTag;
import com.taobao.taoapp.api.Res_SearchKeywordStat;
import com.taobao.taoapp.api.Res_SearchObjects;
import com.taobao.taoapp.api.Res_SearchResultStat;
import com.taobao.taoapp.api.Res_SelfUpdate;
import com.taobao.taoapp.api.Res_UpdateRemark;

/**
 * No method declares a checked exception, so an implementation can only report a failed call
 * through an unchecked exception or through the fields of the response it returns. The signatures
 * say nothing about null, which leaves open whether a request may be null or whether a response
 * may come back null. Adding a method here forces every implementing class to provide it, while
 * callers that only use the existing methods are unaffected.
 */
public interface ApiService {

  /**
   * 检测更新
   *
   * @return 检测更新返回
   */
  Res_CheckUpdate checkUpdate(Req_CheckUpdate req);

  /**
   * 根据md5检测更新
   *
   * @return 检测更新返回
   */
  Res_CheckUpdateViaMd5 checkUpdateViaMd5(Req_CheckUpdateViaMd5 req);

  /**
   * 检查详情状态
   *
   * @param req 请求
   */
  Res_CheckDetailStatus checkDetailStatus(Req_CheckDetailStatus req);

  /**
   * 获取应用详情
   */
  Res_GetAppDetail getAppDetail(Req_GetAppDetail req);

  /**
   * 获取客户端配置信息
   *
   * @param req 请求
   */
  Res_GetConfig getConfig(Req_GetConfig req);

  /**
   * 自升级
   *
   * @param req 请求
   */
  Res_SelfUpdate selfUpdate(Req_SelfUpdate req);

  /**
   * 下载应用
   *
   * @param req 请求
   */
  Res_DownloadApp downloadApp(Req_DownloadApp req);

  /**
   * Declared separately from getSplash just below, with its own request and response types, so the
   * two calls cannot be swapped by passing one's request to the other.
   */
  Res_GetLoadingSplash getLoadingSplash(Req_GetLoadingSplash req);

  /**
   * Shares no types with getLoadingSplash, so a field added to Req_GetSplash or Res_GetSplash does
   * not change that call.
   */
  Res_GetSplash getSplash(Req_GetSplash req);

  /**
   * Takes a Req_CloudScan and returns a Res_CloudScan. It has no type in common with
   * localScanFeedback, so what this call returns is not passed to that one by this interface.
   */
  Res_CloudScan cloudScan(Req_CloudScan req);

  /**
   * Like the other report-style calls here, it still returns a typed response, so callers can read
   * a result from it rather than treating it as fire-and-forget.
   */
  Res_ReportProblem reportProblem(Req_ReportProblem req);

  /**
   * Takes Req_LocalScanFeedback and returns Res_LocalScanFeedback. Unlike most neighbours, its
   * method name drops the usual get or report prefix and keeps the type suffix exactly.
   */
  Res_LocalScanFeedback localScanFeedback(Req_LocalScanFeedback req);

  /**
   * 上报数据使用情况
   */
  Res_PushDataUsage pushDataUsage(Req_PushDataUsage req);

  /**
   * 获取APP专题列表
   *
   * @param req 请求
   */
  Res_GetSubjectList getSubjectList(Req_GetSubjectList req);

  /**
   * 获取专题内容
   */
  Res_GetSubject getSubject(Req_GetSubject req);

  /**
   * 请求专题列表中的项
   */
  Res_GetItemsOfSubject getItemsOfSubject(Req_GetItemsOfSubject req);

  /**
   * 请求集分宝板块
   */
  Res_GetItemsOfJfbArea getItemsOfJfbArea(Req_GetItemsOfJfbArea req);

  /**
   * 根据分类ID获取应用列表
   */
  Res_GetAppsByCategoryID getAppsByCategoryID(Req_GetAppsByCategoryID req);

  /**
   * 根据分类类型获取应用列表
   */
  Res_GetAppsByCategoryType getAppsByCategoryType(Req_GetAppsByCategoryType req);

  /**
   * 获取分类列表
   */
  Res_GetCategoryTagListPerPage getCategoryTagListPerPage(Req_GetCategoryTagListPerPage req);

  /**
   * Has the same shape as getItemsOfJfbArea but separate request and response types, so changing
   * one call's types never touches the other.
   */
  Res_GetItemsOfTjbArea getItemsOfTjbArea(Req_GetItemsOfTjbArea req);

  /**
   * 获取最美应用列表
   */
  Res_GetZuimeiAppList getZuimeiAppList(Req_GetZuimeiAppList req);

  /**
   * 获取超好玩应用列表
   */
  Res_GetChaohaowanAppList getChaohaowanAppList(Req_GetChaohaowanAppList req);

  /**
   * 获取Banner
   */
  Res_GetBanners getBanners(Req_GetBanners req);

  /**
   * Both getBanners and this call stay declared, so every implementation must support both request
   * types side by side.
   */
  Res_GetBannersV1 getBannersV1(Req_GetBannersV1 req);

  /**
   * 获取默认关键词
   */
  Res_GetDefaultKeywordsOfSearchBar getDefaultKeywordsOfSearchBar(Req_GetDefaultKeywordsOfSearchBar req);

  /**
   * 搜索联想
   */
  Res_GetSearchAssociate getSearchAssociate(Req_GetSearchAssociate req);

  /**
   * 热门搜索词
   */
  Res_GetSearchHotword getSearchHotword(Req_GetSearchHotword req);

  /**
   * 获取专题组
   */
  Res_GetSubjectGroup getSubjectGroup(Req_GetSubjectGroup req);

  /**
   * 根据组类型获取专题
   */
  Res_GetSubjectExtsByGroupType getSubjectExtsByGroupType(Req_GetSubjectExtsByGroupType req);

  /**
   * 获取应用分类组
   */
  Res_GetCategoryGroup getCategoryGroup(Req_GetCategoryGroup req);

  /**
   * 应用标签列表
   */
  Res_GetAppTags getAppTags(Req_GetAppTags req);

  /**
   * 请求订单相关的APP列表
   */
  Res_GetTransactionApps getTransactionApps(Req_GetTransactionApps req);

  /**
   * 根据标签名称获取详细信息
   */
  Res_GetCategoryTagByName getCategoryTagByName(Req_GetCategoryTagByName req);

  /**
   * 搜索APP
   */
  Res_SearchObjects searchObjects(Req_SearchObjects req);

  /**
   * 获取专题的BannerList
   */
  Res_GetBannerOfSubjectList getBannerOfSubjectList(Req_GetBannerOfSubjectList req);

  /**
   * 获取专题包含的App
   */
  Res_GetAppListOfTopic getAppListOfTopic(Req_GetAppListOfTopic req);

  /**
   * 获取专题内容
   */
  Res_GetTopicContent getTopicContent(Req_GetTopicContent req);

  /**
   * 加入专题粉丝堂
   */
  Res_MakeTopicFans makeTopicFans(Req_MakeTopicFans req);

  /**
   * 请求专题列表
   */
  Res_GetTopicList getTopicList(Req_GetTopicList req);

  /**
   * 获取我的集分宝信息
   */
  Res_GetMyJFBInfo getMyJFBInfo(Req_GetMyJFBInfo req);

  /**
   * 添加专题粉丝
   */
  Res_AddSubjectFans addSubjectFans(Req_AddSubjectFans req);

  /**
   * 上报搜索结果统计
   */
  Res_SearchResultStat reportSearchResultStat(Req_SearchResultStat req);

  /**
   * 上报搜索关键字统计
   */
  Res_SearchKeywordStat reportSearchKeywordStat(Req_SearchKeywordStat req);

  /**
   * 请求集分宝任务列表
   */
  Res_GetJfbTaskList getJfbTaskList(Req_GetJfbTaskList req);

  /**
   * 请求集分宝任务历史列表
   */
  Res_GetJfbTaskHistory getJfbTaskHistory(Req_GetJfbTaskHistory req);

  /**
   * 登录接口
   */
  Res_OnLogin onLogin(Req_OnLogin req);

  /**
   * 登出接口
   */
  Res_OnLogout onLogout(Req_OnLogout req);

  /**
   * 获取集分宝盒子列表
   */
  Res_GetJfbBoxList getJfbBoxList(Req_GetJfbBoxList req);

  /**
   * 评论操作
   */
  Res_ActionRemark actionRemark(Req_ActionRemark req);

  /**
   * 日志上报
   */
  Res_LogIt logIt(Req_LogIt req);

  /**
   * 查询软件评论列表
   */
  Res_QuerySoftwareRemarkList querySoftwareRemarkList(Req_QuerySoftwareRemarkList req);

  /**
   * 开启集分宝盒子
   */
  Res_AwardJfbBox awardJfbBox(Req_AwardJfbBox req);

  /**
   * 获取应用概况
   */
  Res_GetAppProfile getAppProfile(Req_GetAppProfile req);

  /** 获取应用礼包信息 */
  Res_GetAppGiftInfo getAppGiftInfo(Req_GetAppGiftInfo req);

  /** 根据标签搜索应用 */
  Res_SearchAppByTag searchAppByTag(Req_SearchAppByTag req);

  /**
   * 获取应用访问权限
   */
  Res_GetAppAccessRights getAppAccessRights(Req_GetAppAccessRights req);

  /**
   * 更新评论
   */
  Res_UpdateRemark updateRemark(Req_UpdateRemark req);

  /** 获取签到推荐应用 */
  Res_GetRecommendAppsForCheckIn getRecommendAppsForCheckIn(Req_GetRecommendAppsForCheckIn req);

  /**
   * 获取安全资讯
   */
  Res_GetSecurityFeeds getSecurityFeeds(Req_GetSecurityFeeds req);

  /** 获取应用主视频 */
  Res_GetMajorVideoOfApp getMajorVideoOfApp(Req_GetMajorVideoOfApp req);

  /** 获取用户的软件评论数据 */
  Res_GetAppRemarksOfUser getAppRemarksOfUser(Req_GetAppRemarksOfUser req);

  /**
   * 获取风险白名单
   */
  Res_GetRiskWhiteList getRiskWhiteList(Req_GetRiskWhiteList req);

  /**
   * 获取完整风险规则文件
   */
  Res_GetFullRiskRuleFile getFullRiskRuleFile(Req_GetFullRiskRuleFile req);

  /** 根据包名获取应用缓存路径 */
  Res_GetAppCachePathsByPkgName getAppCachePathsByPkgName(Req_GetAppCachePathsByPkgName req);

  /**
   * The only signature here that is wrapped over two lines. It is otherwise the same one-request,
   * one-response form as every other method.
   */
  Res_GetAllAppCacheAndAdvPaths getAllAppCacheAndAdvPaths(
      Req_GetAllAppCacheAndAdvPaths req);

  /**
   * Takes Req_GetRecommendObject. Its response type is distinct from
   * Res_GetRecommendAppsForCheckIn, so results from the two calls are not interchangeable.
   */
  Res_GetRecommendObject getRecommendObject(Req_GetRecommendObject req);

  /**
   * Returns a Res_GetAppVideoList. Nothing in the signature feeds that response into getVideoUrl;
   * any link between the two calls is left to callers.
   */
  Res_GetAppVideoList getAppVideoList(Req_GetAppVideoList req);

  /**
   * Takes its own Req_GetVideoUrl and returns a Res_GetVideoUrl, separate from both
   * getAppVideoList and getMajorVideoOfApp.
   */
  Res_GetVideoUrl getVideoUrl(Req_GetVideoUrl req);

  /**
   * Paired by name with recoverApps, but the interface does not require a backup call before a
   * recovery call; each one stands alone with its own types.
   */
  Res_BackupApps backupApps(Req_BackupApps req);

  /**
   * Takes Req_RecoverApps and returns Res_RecoverApps, with no types shared with backupApps.
   */
  Res_RecoverApps recoverApps(Req_RecoverApps req);

  /**
   * Returns Res_GetAppBackupSnapshots. This type is distinct from the one returned by
   * getBackupAppHistoryList, so code that handles one response cannot take the other unchanged.
   */
  Res_GetAppBackupSnapshots getAppBackupSnapshots(Req_GetAppBackupSnapshots req);

  /**
   * Takes Req_GetBackupAppHistoryList and returns Res_GetBackupAppHistoryList, separate from the
   * snapshot call above.
   */
  Res_GetBackupAppHistoryList getBackupAppHistoryList(Req_GetBackupAppHistoryList req);

  /**
   * Reports through a typed response like every other method, so an implementation can send back a
   * result for the reported tasks.
   */
  Res_ReportRecentTasks reportRecentTasks(Req_ReportRecentTasks req);

  /**
   * Takes Req_ReportDownloadInfo and has no types in common with downloadApp, so the two calls can
   * change independently.
   */
  Res_ReportDownloadInfo reportDownloadInfo(Req_ReportDownloadInfo req);

  /** 获取游戏攻略信息 */
  Res_GetGameStrategyInfos getGameStrategyInfos(Req_GetGameStrategyInfos req);

  /**
   * Takes Req_FindGames and returns Res_FindGames, and is declared alongside getGameStrategyInfos
   * without sharing its types.
   */
  Res_FindGames findGames(Req_FindGames req);

  /**
   * Paired by name with getFeiChuanTaskList below. The interface leaves the order of the two calls
   * to callers.
   */
  Res_ConfirmFeiChuanTaskList confirmFeiChuanTaskList(Req_ConfirmFeiChuanTaskList req);

  /**
   * Returns Res_GetFeiChuanTaskList, which is a distinct type from what confirmFeiChuanTaskList
   * takes or returns.
   */
  Res_GetFeiChuanTaskList getFeiChuanTaskList(Req_GetFeiChuanTaskList req);

  /**
   * Takes Req_GetMainTabConfig and returns its own response type, separate from Res_GetConfig of
   * getConfig.
   */
  Res_GetMainTabConfig getMainTabConfig(Req_GetMainTabConfig req);

  /**
   * Takes Req_GetUserGiftList and returns Res_GetUserGiftList, with no types shared with
   * getAppGiftInfo or applyAppGiftKey.
   */
  Res_GetUserGiftList getUserGiftList(Req_GetUserGiftList req);

  /**
   * Takes Req_ApplyAppGiftKey and returns Res_ApplyAppGiftKey. The signature does not make it
   * depend on a prior getAppGiftInfo call.
   */
  Res_ApplyAppGiftKey applyAppGiftKey(Req_ApplyAppGiftKey req);

  /**
   * Returns a Res_CanUserAwardFor object rather than a boolean, so callers read the answer from
   * that response's fields.
   */
  Res_CanUserAwardFor canUserAwardFor(Req_CanUserAwardFor req);

  /**
   * Takes Req_GetPushAppInfos and returns Res_GetPushAppInfos, separate from pushDataUsage despite
   * the similar name.
   */
  Res_GetPushAppInfos getPushAppInfos(Req_GetPushAppInfos req);

  /**
   * The method name does not match its types: it takes Req_GetNewUserGiftPopBoxConfig and returns
   * Res_GetNewUserGiftPopBoxConfig. Renaming either the method or the types leaves the other as it
   * stands.
   */
  Res_GetNewUserGiftPopBoxConfig getConfigOfNewUserPopBox(Req_GetNewUserGiftPopBoxConfig req);

  /**
   * Returns Res_CheckAccess. Its types are distinct from those of getAppAccessRights, so the
   * responses of the two calls are not interchangeable.
   */
  Res_CheckAccess checkAccess(Req_CheckAccess req);
}
