package talroro

import (
	"bufio"
	"crypto/ecdsa"
	"crypto/elliptic"
	"crypto/rand"
	"crypto/tls"
	"crypto/x509"
	"crypto/x509/pkix"
	"encoding/json"
	"encoding/pem"
	"io"
	"net/http"
	"net/url"
	"time"
)

// UnauthorizedLBAuthSDKMobile is a session of the LBAuth web service at wsURL before registration.
type UnauthorizedLBAuthSDKMobile struct {
	client
	wsURL, appType, appUUID, version string
}

func NewUnauthorizedLBAuthSDKMobile(wsURL, appType, appUUID, version string) (*UnauthorizedLBAuthSDKMobile, error) {
	if _, err := url.Parse(wsURL); err != nil {
		return nil, err
	}
	return &UnauthorizedLBAuthSDKMobile{wsURL: wsURL, appType: appType, appUUID: appUUID, version: version}, nil
}

// Register registers the device uuid with the code qr and gives the credentials JSON that the
// service answers: host, clientID, clientSecret and apiKey.
func (u *UnauthorizedLBAuthSDKMobile) Register(qr, uuid, name string) (string, error) {
	resp, err := u.send("POST", u.wsURL+"/register", map[string]string{"qr": qr, "uuid": uuid, "name": name,
		"type": u.appType, "appUUID": u.appUUID, "version": u.version}, nil)
	if err != nil {
		return "", err
	}
	defer resp.Body.Close()
	text, err := io.ReadAll(resp.Body)
	return string(text), err
}

// Netw checks that the service answers.
func (u *UnauthorizedLBAuthSDKMobile) Netw() error {
	resp, err := u.send("GET", u.wsURL+"/", nil, nil)
	if err == nil {
		resp.Body.Close()
	}
	return err
}

// AuthorizedLBAuthSDKMobile is a session of a registered device; scanner, when set, gives the
// location data that Authorize sends.
type AuthorizedLBAuthSDKMobile struct {
	client
	host, clientID, clientSecret, apiKey, machineType string
	scanner                                           ScannerInterface
}

func NewAuthorizedLBAuthSDKMobile(host, clientID, clientSecret, apiKey, machineType string, scannerInterface ScannerInterface) (*AuthorizedLBAuthSDKMobile, error) {
	if _, err := url.Parse(host); err != nil {
		return nil, err
	}
	return &AuthorizedLBAuthSDKMobile{host: host, clientID: clientID, clientSecret: clientSecret, apiKey: apiKey,
		machineType: machineType, scanner: scannerInterface}, nil
}

// open sends an authenticated request for path.
func (a *AuthorizedLBAuthSDKMobile) open(method, path string, in any) (*http.Response, error) {
	return a.send(method, a.host+path, in, func(req *http.Request) {
		req.SetBasicAuth(a.clientID, a.clientSecret)
		req.Header.Set("X-Api-Key", a.apiKey)
		req.Header.Set("X-Machine-Type", a.machineType)
	})
}

// call sends an authenticated request for path and reads the JSON reply into out, when not nil.
func (a *AuthorizedLBAuthSDKMobile) call(method, path string, in, out any) error {
	resp, err := a.open(method, path, in)
	if err != nil {
		return err
	}
	defer resp.Body.Close()
	if out == nil {
		return nil
	}
	return json.NewDecoder(resp.Body).Decode(out)
}

func (a *AuthorizedLBAuthSDKMobile) GetUser() (*User, error) {
	u := &User{}
	return u, a.call("GET", "/user", nil, u)
}

func (a *AuthorizedLBAuthSDKMobile) GetSkin() (*Skin, error) {
	s := &Skin{}
	return s, a.call("GET", "/skin", nil, s)
}

func (a *AuthorizedLBAuthSDKMobile) MobileGetIDSConfiguration() (*IDSConfiguration, error) {
	i := &IDSConfiguration{}
	return i, a.call("GET", "/ids", nil, i)
}

func (a *AuthorizedLBAuthSDKMobile) GetAccesses() (*AccessIterator, error) {
	i := &AccessIterator{}
	return i, a.call("GET", "/accesses", nil, &i.items)
}

func (a *AuthorizedLBAuthSDKMobile) GetActiveAccesses() (*AuthorizationIterator, error) {
	i := &AuthorizationIterator{}
	return i, a.call("GET", "/authorizations", nil, &i.items)
}

func (a *AuthorizedLBAuthSDKMobile) GetKeys() (*KeyIterator, error) {
	i := &KeyIterator{}
	return i, a.call("GET", "/keys", nil, &i.items)
}

// Authorize asks in the background for an authorization of accessID that lasts
// AUTHORIZATION_MAX_TIME seconds, with the scanner's data, and tells callback how it went.
func (a *AuthorizedLBAuthSDKMobile) Authorize(accessID string, callback ChannelCallback) {
	go func() {
		req := struct {
			AccessID       string `json:"accessID"`
			ExpirationTime int64  `json:"expirationTime"`
			Data           []byte `json:"data"`
		}{accessID, time.Now().Unix() + AUTHORIZATION_MAX_TIME, nil}
		var err error
		if a.scanner != nil {
			var d *ScannerData
			if d, err = a.scanner.GetData(false); err == nil && d != nil {
				req.Data = d.Data
			}
		}
		if err == nil {
			err = a.call("POST", "/authorize", req, nil)
		}
		finish(callback, err)
	}()
}

// CreateKey asks in the background for a new key of keyType and tells callback how it went.
func (a *AuthorizedLBAuthSDKMobile) CreateKey(keyType string, callback ChannelCallback) {
	go func() { finish(callback, a.call("POST", "/keys", map[string]string{"keyType": keyType}, nil)) }()
}

func finish(callback ChannelCallback, err error) {
	if err != nil {
		callback.OnError(err)
	} else {
		callback.OnFinish()
	}
}

// GetNotifications opens the stream of notifications, then hands each to notificationCallback in
// the background.
func (a *AuthorizedLBAuthSDKMobile) GetNotifications(notificationCallback NotificationCallback) error {
	resp, err := a.open("GET", "/notifications", nil)
	if err != nil {
		return err
	}
	go func() {
		defer resp.Body.Close()
		lines := bufio.NewScanner(resp.Body)
		for lines.Scan() {
			n := &Notification{}
			if err := json.Unmarshal(lines.Bytes(), n); err != nil {
				notificationCallback.OnError(err)
				return
			}
			notificationCallback.OnNotification(n)
		}
		if err := lines.Err(); err != nil {
			notificationCallback.OnError(err)
		}
	}()
	return nil
}

// InitMutualTLS has the service sign a certificate for a new key of this client; from then on the
// session's TLS shows it and trusts the service's CA.
func (a *AuthorizedLBAuthSDKMobile) InitMutualTLS() error {
	key, err := ecdsa.GenerateKey(elliptic.P256(), rand.Reader)
	if err != nil {
		return err
	}
	csr, err := x509.CreateCertificateRequest(rand.Reader, &x509.CertificateRequest{Subject: pkix.Name{CommonName: a.clientID}}, key)
	if err != nil {
		return err
	}
	var reply struct{ Certificate, CA string }
	if err := a.call("POST", "/mtls", map[string]string{"csr": string(pem.EncodeToMemory(&pem.Block{Type: "CERTIFICATE REQUEST", Bytes: csr}))}, &reply); err != nil {
		return err
	}
	der, err := x509.MarshalECPrivateKey(key)
	if err != nil {
		return err
	}
	cert, err := tls.X509KeyPair([]byte(reply.Certificate), pem.EncodeToMemory(&pem.Block{Type: "EC PRIVATE KEY", Bytes: der}))
	if err != nil {
		return err
	}
	roots := x509.NewCertPool()
	roots.AppendCertsFromPEM([]byte(reply.CA))
	a.tlsConfig = &tls.Config{Certificates: []tls.Certificate{cert}, RootCAs: roots}
	return nil
}
