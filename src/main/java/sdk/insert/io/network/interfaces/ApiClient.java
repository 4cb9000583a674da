package sdk.insert.io.network.interfaces;

import a.a.a.a.b.aa;
import a.a.a.a.b.ac;
import a.a.a.a.b.u;
import a.a.a.a.b.x;
import a.a.a.a.e.l;
import a.a.a.a.f.e;

import android.net.Uri;
import android.text.TextUtils;

import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.subjects.BehaviorSubject;

import sdk.insert.io.Insert;
import sdk.insert.io.logging.InsertLogger;
import sdk.insert.io.network.TrustConfig;
import sdk.insert.io.network.RequestInterceptor;
import sdk.insert.io.network.responses.converters.gson.InsertGsonConverterFactory;
import sdk.insert.io.utilities.DeviceInfo;
import sdk.insert.io.utilities.EndpointUrls;
import sdk.insert.io.utilities.AppInfo;

/**
 * The api provider for the Insert SDK. This class is used to provide a client for use in making network calls.
 */
public final class ApiClient
{
	/** Object for synchronizing lock around retrofit builder creation */
	private static final Object retrofitLock = new Object();

	/** Object for synchronizing lock around endpoint retrieval */
	private static final Object endpointLock = new Object();

	/** Timeout for opening connections */
	private static final long             connectTimeout = TimeUnit.SECONDS.toMillis(30);
	/** Timeout for reading responses over a network */
	private static final long                readTimeout = TimeUnit.SECONDS.toMillis(30);
	/** Timeout for long running ops */
	public static final long                longTimeout = TimeUnit.SECONDS.toMillis(40);
	/** The URL endpoint for most API requests */
	private static volatile Uri                  endpoint;
	/** The alternate URL endpoint */
	private static volatile Uri       alternateEndpoint;

	/** Authentication token for network requests */
	private static volatile String               authToken;
	/** Cached builder for unauthenticated clients */
	private static volatile l.a_2 defaultRetrofit;
	/** Cached builder for authenticated clients */
	private static volatile l.a_2 alternateRetrofit;

	/** Subject for emitting the authentication token */
	private static BehaviorSubject<String> tokenSubject = BehaviorSubject.create();

	/** Subject for emitting the logged in state */
	private static BehaviorSubject<Boolean> loggedInSubject = BehaviorSubject.create(false);

	/** Network interceptor added to every client */
	private static u networkInterceptor = new RequestInterceptor();

	/**
	 * Interceptor for adding the SDK headers and an authentication header
	 */
	public static final u authInterceptor = new u()
	{
		/**
		 * Adds the SDK headers and, when a token is set, the authentication header.
		 *
		 * @param chain The chain
		 *
		 * @return The response
		 *
		 * @throws IOException If the request fails
		 */
		@Override public ac a(u.a_2 chain) throws IOException
		{
			aa.a_2 builder = chain.a()
			                     .e();

			addHeaders(builder);

			// The token is read on every request, so a token set later through setAuthToken also
			// reaches clients that were built and cached earlier.
			final String authToken = getAuthToken();
			// With no token set, the request still goes out carrying only the SDK headers.
			if (authToken != null)
			{
				builder.b("Authorization", "Bearer " + authToken);
			}

			return chain.a(builder.a());
		}
	};

	/**
	 * Interceptor for adding the SDK headers
	 */
	public static final u headerInterceptor = new u()
	{
		/**
		 * Adds the SDK headers.
		 *
		 * @param chain The chain
		 *
		 * @return The response
		 *
		 * @throws IOException If the request fails
		 */
		@Override public ac a(u.a_2 chain) throws IOException
		{
			aa.a_2 builder = chain.a()
			                     .e();

			addHeaders(builder);

			return chain.a(builder.a());
		}
	};

	/**
	 * Gets a builder for the endpoint provided, reusing a cached one when available.
	 *
	 * @param unauthenticated True if an unauthenticated call is being made
	 * @param url The url endpoint
	 *
	 * @return A builder initialized with the correct endpoint and client
	 */
	private static l.a_2 retrofitFor(boolean unauthenticated, final String url)
	{
		// Passes false for newInstance, so a cached builder is reused whenever one exists.
		return buildRetrofit(unauthenticated, url, false);
	}

	/**
	 * Builds a Retrofit builder
	 *
	 * @param unauthenticated True if creating an unauthenticated client
	 * @param url The endpoint url
	 * @param newInstance True to produce a new retrofit instance {@code false} otherwise
	 *
	 * @return A new builder
	 */
	private static l.a_2 buildRetrofit(final boolean unauthenticated, final String url, final boolean newInstance)
	{
		synchronized (retrofitLock)
		{
			final l.a_2 retrofitBuilder = new l.a_2();
			final x.a_2 client = newClientBuilder();

			final u  interceptor;
			if (unauthenticated)
			{
				// The cached unauthenticated builder is returned as is, without the url, so it
				// keeps the endpoint it was first built with.
				if (defaultRetrofit != null && !newInstance) return defaultRetrofit;
				interceptor = headerInterceptor;
			}
			else
			{
				// getAuthenticatedBuilder and getAlternateBuilder both reach this branch with
				// different urls and share one cached builder, so the requested url is passed to
				// it on each reuse.
				if (alternateRetrofit != null && !newInstance) return alternateRetrofit.a(url);
				interceptor = authInterceptor;
			}
			client.a(interceptor);

			// A logger is added only when debug logging is on; otherwise no logging interceptor is
			// attached.
			final HttpLoggingInterceptor.a_2 logLevel = getLogLevel();
			if (!logLevel.equals(HttpLoggingInterceptor.a_2.NONE))
			{
				final HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
				logging.a(logLevel);
				client.a(logging);
			}

			client.a(connectTimeout, TimeUnit.MILLISECONDS);
			client.b(readTimeout,    TimeUnit.MILLISECONDS);
			// The same RequestInterceptor instance is shared by every client built here.
			client.a()
			      .add(networkInterceptor);

			retrofitBuilder.a(client.b())
			               .a(InsertGsonConverterFactory.create())
			               .a(e.a())
			               .a(url);

			// Builders made with newInstance true are also offered to the cache, but one only
			// lands there if none of its kind was cached yet.
			cacheRetrofit(unauthenticated, retrofitBuilder);
			return retrofitBuilder;
		}
	}

	/**
	 * Creates an authenticated api client with the given converter factory.
	 *
	 * @param factory The converter factory to use when creating the client
	 * @param unauthenticated Unused
	 *
	 * @return A valid Retrofit api client using the provided converter factory
	 */
	public static l createApi(final InsertGsonConverterFactory factory, boolean unauthenticated)
	{
		// Returns null when no endpoint can be resolved, so callers must handle a null api.
		final Uri uri = getEndpoint();
		if (uri == null) return null;

		// Always builds a fresh authenticated builder so that the given converter factory is added
		// to it.
		return buildRetrofit(false, uri.toString(), true).a(factory).a();
	}

	/**
	 * Emits the authorization token on subscription.
	 *
	 * @return An observable emitting the authorization token on subscription.
	 */
	public static Observable<String> tokenObservable()
	{
		return tokenSubject.asObservable();
	}

	/**
	 * Adds dynamic headers to the request builder.
	 *
	 * @param localBuilder The builder to embed the headers in.
	 */
	public static void addHeaders(final aa.a_2 localBuilder)
	{
		final String sdkVersion   = AppInfo.getSdkVersion();
		final String deviceId     = DeviceInfo.getDeviceId();

		// String.valueOf turns a null version into the text "null" instead of failing.
		localBuilder.b("X-Insert-SDK-Ver", String.valueOf(sdkVersion));
		// A missing device id only logs a warning; the request is still sent without that header.
		if (deviceId != null)
		{
			localBuilder.b("X-Insert-Device-ID", deviceId);
		}
		else
		{
			InsertLogger.w("device id is null!");
		}

		addAppIdHeader(localBuilder);

		localBuilder.b("X-Insert-App-Key",         Insert.getAppKey());
		localBuilder.b("X-Insert-App-Ver", DeviceInfo.getAppVersionName());
		localBuilder.b("X-Insert-App-Ver-Code", String.valueOf(DeviceInfo.getAppVersionCode()));
	}

	/**
	 * Sets the logged in state.
	 *
	 * @param isLoggedIn True if the user is logged in, false otherwise
	 */
	public static void setLoggedIn(Boolean isLoggedIn)
	{
		// The subject also replays the latest value to later subscribers.
		loggedInSubject.onNext(isLoggedIn);
	}

	/**
	 * Sets the authorization token for with network requests
	 *
	 * @param token The authorization token
	 */
	public static void setAuthToken(final String token)
	{
		// The field is written before emitting, so subscribers that call getAuthToken while
		// handling the emission see the new token.
		authToken = token;
		tokenSubject.onNext(token);
	}

	/**
	 * Caches the retrofit builders, keeping the first one of each kind
	 * @param unauthenticated True to cache the unauthenticated builder
	 * @param retrofitBuilder The builder to cache
	 */
	private static synchronized void cacheRetrofit(final boolean unauthenticated, final l.a_2 retrofitBuilder)
	{
		if (unauthenticated)
		{
			if (defaultRetrofit != null) return;
			defaultRetrofit = retrofitBuilder;
		}
		else
		{
			if (alternateRetrofit != null) return;
			alternateRetrofit = retrofitBuilder;
		}
	}

	/**
	 * Gets the current auth token.
	 *
	 * @return The current auth token.
	 */
	public static String getAuthToken()
	{
		return authToken;
	}

	/**
	 * Adds the app identifier header.
	 *
	 * @param localBuilder the builder to add the header to.
	 */
	private static void addAppIdHeader(final aa.a_2 localBuilder)
	{
		final String appId = AppInfo.getAppId(Insert.getApplicationContext());

		// TextUtils.isEmpty covers both null and empty, so no blank header is ever sent.
		if (TextUtils.isEmpty(appId))
		{
			return;
		}

		localBuilder.b("X-Insert-App-ID", appId);
	}

	/**
	 * Gets an Observable that emits the current logged in state
	 *
	 * @return true if logged in, else false
	 */
	public static Observable<Boolean> loggedInObservable()
	{
		return loggedInSubject.asObservable();
	}

	/**
	 * Signals the status of the logged in state.
	 *
	 * @return true if the user is logged in, false otherwise
	 */
	public static Boolean isLoggedIn()
	{
		// Returns false until setLoggedIn is first called, because the subject starts with false.
		return loggedInSubject.getValue();
	}

	/**
	 * Http client for making network requests
	 *
	 * @return a new http client
	 */
	public static x getHttpClient()
	{
		// This client has the trust configuration but none of the interceptors, timeouts or
		// logging that buildRetrofit adds.
		return newClientBuilder().b();
	}

	/**
	 * Gets the Insert Api, serializing without HTML escaping
	 *
	 * @return A valid Insert Api
	 */
	public static l getApi()
	{
		// A new Gson with HTML escaping turned off is made on each call, so characters such as <
		// and = are sent unescaped.
		return createApi(InsertGsonConverterFactory.create(new GsonBuilder().disableHtmlEscaping().create()), false);
	}

	/**
	 * Creates a valid unauthenticated API client
	 *
	 * @return Returns an unauthenticated client to the API
	 */
	public static l getUnauthenticatedApi()
	{
		final Uri uri = getEndpoint();
		if (uri == null) return null;

		// Reuses the cached unauthenticated builder when one is present.
		return retrofitFor(true, uri.toString()).a();
	}

	/**
	 * Creates a valid authenticated API client
	 *
	 * @return Returns an authenticated client to the API
	 */
	public static l getAuthenticatedApi()
	{
		final Uri uri = getEndpoint();
		if (uri == null) return null;

		return retrofitFor(false, uri.toString()).a();
	}

	/**
	 * Creates a Retrofit builder for the alternate endpoint
	 *
	 * @return A builder for the alternate endpoint
	 */
	public static l.a_2 getAlternateBuilder()
	{
		final Uri uri = getAlternateEndpoint();
		if (uri == null) return null;

		return retrofitFor(false, uri.toString());
	}

	/**
	 * Creates a valid API client for the alternate endpoint
	 *
	 * @return Returns an authenticated client to the API
	 */
	public static l getAlternateApi()
	{
		final l.a_2 builder = getAlternateBuilder();
		// Null when no alternate endpoint is available.
		return builder == null ? null : builder.a();
	}

	/**
	 * Provides an authenticated builder for the main endpoint.
	 *
	 * @return A builder for authenticated clients
	 */
	public static l.a_2 getAuthenticatedBuilder()
	{
		final Uri uri = getEndpoint();
		if (uri == null) return null;

		return retrofitFor(false, uri.toString());
	}

	/**
	 * Provides the api endpoint currently being used.
	 *
	 * @return Returns the base endpoint for the api.
	 */
	public static Uri getEndpoint()
	{
		// Double-checked locking: the volatile read skips the lock once the endpoint is known, and
		// the second read under the lock stops two threads from both resolving it.
		Uri tempEndpoint = endpoint;
		if (tempEndpoint == null)
		{
			//attempt to get the endpoint
			synchronized (endpointLock)
			{
				tempEndpoint = endpoint;
				if (tempEndpoint == null)
				{
					// If EndpointUrls returns null, the field stays null and a later call tries
					// again.
					tempEndpoint = EndpointUrls.getApiEndpoint();
					endpoint = tempEndpoint;
				}

				// Logged on every locked pass, including when another thread set the endpoint
				// first.
				InsertLogger.d("API Endpoint: " + tempEndpoint);
			}
		}

		return tempEndpoint;
	}

	/**
	 * Creates a properly configured client builder.
	 *
	 * @return A new client builder for making new clients.
	 */
	private static x.a_2 newClientBuilder()
	{
		final x.a_2 client = new x.a_2();
		// Every client built here, including the one from getHttpClient, starts from this trust
		// configuration.
		client.a(TrustConfig.create());
		return client;
	}

	/**
	 * Determines the level of output for the http logging.
	 * @return Level object representing the level of output the
	 * http requests / responses should have
	 */
	private static HttpLoggingInterceptor.a_2 getLogLevel()
	{
		// BODY logs full requests and responses, so it is only chosen when debug logging is
		// enabled.
		return Insert.isDebugLogEnabled() ? HttpLoggingInterceptor.a_2.BODY
			: HttpLoggingInterceptor.a_2.NONE;
	}

	/**
	 * Returns the alternate URL for the Insert endpoint
	 *
	 * @return An Uri for the Insert endpoint to use
	 */
	private static Uri getAlternateEndpoint()
	{
		// Same double-checked pattern as getEndpoint, sharing endpointLock with it.
		Uri tempEndpoint = alternateEndpoint;
		if (tempEndpoint == null)
		{
			synchronized (endpointLock)
			{
				tempEndpoint = alternateEndpoint;
				if (tempEndpoint == null)
				{
					tempEndpoint = EndpointUrls.getAlternateEndpoint();
					alternateEndpoint = tempEndpoint;
				}

				InsertLogger.d("API Endpoint: " + tempEndpoint);
			}
		}

		return tempEndpoint;
	}
}
